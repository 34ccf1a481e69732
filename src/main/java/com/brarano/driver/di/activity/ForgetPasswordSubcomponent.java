/*
 * Dagger subcomponent that injects ForgetPasswordActivity with bindings drawn from
 * ForgetPasswordModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.forgetPassword.ForgetPasswordActivity;
import com.brarano.driver.ui.forgetPassword.ForgetPasswordModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ForgetPasswordModule.class)
public interface ForgetPasswordSubcomponent extends AndroidInjector<ForgetPasswordActivity> {

    @Subcomponent.Builder
    abstract class ForgetPasswordSubcomponentBuilder extends AndroidInjector.Builder<ForgetPasswordActivity> {
        public abstract void setActivity(ForgetPasswordActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so
         * forwarding it here hands that instance to setActivity before the subcomponent exists.
         */
        @Override
        public void seedInstance(ForgetPasswordActivity activity) {
            setActivity(activity);
        }
    }

}
