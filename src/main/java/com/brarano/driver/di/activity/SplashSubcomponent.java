/*
 * Dagger subcomponent that injects SplashActivity with bindings drawn from SplashModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.splash.SplashActivity;
import com.brarano.driver.ui.splash.SplashModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SplashModule.class)
public interface SplashSubcomponent extends AndroidInjector<SplashActivity> {


    @Subcomponent.Builder
    abstract class SplashSubcomponentBuilder extends AndroidInjector.Builder<SplashActivity> {
        public abstract void setActivity(SplashActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so the
         * instance reaches setActivity first.
         */
        @Override
        public void seedInstance(SplashActivity activity) {
            setActivity(activity);
        }
    }

}
