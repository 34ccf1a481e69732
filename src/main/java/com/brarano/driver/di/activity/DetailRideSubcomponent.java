/*
 * Dagger subcomponent that injects DetailRideActivity with bindings drawn from DetailRideModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.detailRide.DetailRideActivity;
import com.brarano.driver.ui.detailRide.DetailRideModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DetailRideModule.class)
public interface DetailRideSubcomponent extends AndroidInjector<DetailRideActivity> {


    @Subcomponent.Builder
    abstract class DetailRideSubcomponentBuilder extends AndroidInjector.Builder<DetailRideActivity> {
        public abstract void setActivity(DetailRideActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so
         * forwarding it here hands that instance to setActivity first.
         */
        @Override
        public void seedInstance(DetailRideActivity activity) {
            setActivity(activity);
        }
    }

}
