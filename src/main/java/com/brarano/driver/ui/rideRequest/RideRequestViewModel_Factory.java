package com.brarano.driver.ui.rideRequest;

import com.brarano.driver.appdata.DataManager;

import dagger.a.c_2;
import dagger.a.f;

public final class RideRequestViewModel_Factory implements c_2<RideRequestViewModel> {
    /**
     * Static helper around the module's provider; its message says a null result is not allowed.
     */
    public static RideRequestViewModel provideRideRequestViewModel(RideRequestModule mainAppModule, DataManager dataManager){return f.b(mainAppModule.provideRideRequestViewModel(dataManager),"Cannot return null from a non-@Nullable @Provides method"); }
}
