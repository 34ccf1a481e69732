/*
 * Dagger subcomponent that injects RegisterActivity with bindings drawn from RegisterModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.register.RegisterActivity;
import com.brarano.driver.ui.register.RegisterModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = RegisterModule.class)
public interface RegisterSubcomponent extends AndroidInjector<RegisterActivity> {

    @Subcomponent.Builder
    abstract class RegisterSubcomponentBuilder extends AndroidInjector.Builder<RegisterActivity> {
        public abstract void setActivity(RegisterActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so
         * forwarding it here hands that instance to setActivity first.
         */
        @Override
        public void seedInstance(RegisterActivity activity) {
            setActivity(activity);
        }
    }

}
