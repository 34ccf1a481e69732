/*
 * Dagger subcomponent that injects RideRequestActivity with bindings drawn from RideRequestModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.rideRequest.RideRequestActivity;
import com.brarano.driver.ui.rideRequest.RideRequestModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = RideRequestModule.class)
public interface RideRequestSubcomponent extends AndroidInjector<RideRequestActivity> {


    @Subcomponent.Builder
    abstract class RideRequestSubcomponentBuilder extends AndroidInjector.Builder<RideRequestActivity> {
        public abstract void setActivity(RideRequestActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so
         * forwarding it here hands that instance to setActivity first.
         */
        @Override
        public void seedInstance(RideRequestActivity activity) {
            setActivity(activity);
        }
    }

}
