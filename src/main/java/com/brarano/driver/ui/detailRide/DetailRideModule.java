/*
 * Supplies the ride detail view model, building a new one from the DataManager each time.
 */
package com.brarano.driver.ui.detailRide;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailRideModule {

    @Provides
    DetailRideViewModel provideViewModel(DataManager dataManager) {
        return new DetailRideViewModel(dataManager);
    }
}
