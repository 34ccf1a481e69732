/*
 * Dagger module that builds RideRequestViewModel from the injected DataManager.
 */
package com.brarano.driver.ui.rideRequest;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class RideRequestModule {

    @Provides
    RideRequestViewModel provideRideRequestViewModel(DataManager dataManager) {

        return new RideRequestViewModel(dataManager);
    }
}
