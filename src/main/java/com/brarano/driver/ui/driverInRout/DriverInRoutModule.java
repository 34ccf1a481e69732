/*
 * Supplies DriverInRoutViewModel instances, each built from the shared DataManager.
 */
package com.brarano.driver.ui.driverInRout;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class DriverInRoutModule {

    @Provides
    DriverInRoutViewModel provideDriverInRoutViewModel(DataManager dataManager) {
        return new DriverInRoutViewModel(dataManager);
    }
}
