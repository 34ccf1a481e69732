/*
 * Supplies RideRequestViewModel instances to Dagger by calling the module's provider method with a
 * DataManager taken from the given provider.
 */
package com.brarano.driver.ui.rideRequest;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RideRequestViewModel_Factory implements Factory<RideRequestViewModel> {
    /**
     * Throws NullPointerException with the given message if the module returns null.
     */
    public static RideRequestViewModel provideRideRequestViewModel(RideRequestModule mainAppModule, DataManager dataManager){return Preconditions.checkNotNull(mainAppModule.provideRideRequestViewModel(dataManager),"Cannot return null from a non-@Nullable @Provides method"); }

    private final RideRequestModule module;

    private final Provider<DataManager> dataManagerProvider;

    public RideRequestViewModel_Factory(RideRequestModule module, Provider<DataManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Takes a DataManager from its provider on each call, so every call builds a new view model.
     */
    @Override
    public RideRequestViewModel get() {
        return provideRideRequestViewModel(module, dataManagerProvider.get());
    }
}
