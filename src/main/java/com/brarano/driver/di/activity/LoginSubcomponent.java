/*
 * Dagger subcomponent that injects LoginActivity with bindings drawn from LoginModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.login.LoginActivity;
import com.brarano.driver.ui.login.LoginModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = LoginModule.class)
public interface LoginSubcomponent extends AndroidInjector<LoginActivity> {


    @Subcomponent.Builder
    abstract class LoginSubcomponentBuilder extends AndroidInjector.Builder<LoginActivity> {
        public abstract void setActivity(LoginActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so the
         * instance reaches setActivity first.
         */
        @Override
        public void seedInstance(LoginActivity activity) {
            setActivity(activity);
        }
    }

}
