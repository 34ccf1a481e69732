/*
 * Dagger subcomponent that injects HomeActivity with bindings drawn from HomeModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.home.HomeModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = HomeModule.class)
public interface HomeSubcomponent extends AndroidInjector<HomeActivity> {


    @Subcomponent.Builder
    abstract class HomeSubcomponentBuilder extends AndroidInjector.Builder<HomeActivity> {
        public abstract void setActivity(HomeActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so the
         * instance reaches setActivity first.
         */
        @Override
        public void seedInstance(HomeActivity activity) {
            setActivity(activity);
        }
    }

}
