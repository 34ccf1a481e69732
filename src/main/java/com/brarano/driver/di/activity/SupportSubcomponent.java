/*
 * Dagger subcomponent that injects SupportActivity with bindings drawn from SupportModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.support.SupportActivity;
import com.brarano.driver.ui.support.SupportModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SupportModule.class)
public interface SupportSubcomponent extends AndroidInjector<SupportActivity> {

    @Subcomponent.Builder
    abstract class SupportSubcomponentBuilder extends AndroidInjector.Builder<SupportActivity> {
        public abstract void setActivity(SupportActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so the
         * instance reaches setActivity first.
         */
        @Override
        public void seedInstance(SupportActivity activity) {
            setActivity(activity);
        }
    }

}
