/*
 * Supplies ReadyForPickupViewModel for injection by building it around the injected DataManager.
 */
package com.brarano.driver.ui.readyForPickup;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ReadyForPickupModule {

    @Provides
    ReadyForPickupViewModel provideReadyForPickupViewModel(DataManager dataManager) {
        return new ReadyForPickupViewModel(dataManager);
    }
}
