/*
 * Builds the ride detail view model through the module with the DataManager given at construction.
 * Each get asks the module again, so every call returns a new instance, and a null result from the
 * module throws with the given message instead of being returned.
 */
package com.brarano.driver.ui.detailRide;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailRideViewModel_Factory implements Factory<DetailRideViewModel> {
    private final DetailRideModule module;
    private final DataManager dataManager;

    public DetailRideViewModel_Factory(DetailRideModule module, DataManager dataManager) {
        this.module = module;
        this.dataManager = dataManager;
    }

    public static DetailRideViewModel provideViewModel(DetailRideModule module, DataManager dataManager) {
        return Preconditions.checkNotNull(module.provideViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DetailRideViewModel get() {
        return provideViewModel(module, dataManager);
    }
}
