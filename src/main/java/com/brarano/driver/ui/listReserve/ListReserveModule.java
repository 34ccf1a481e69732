/*
 * Dagger module that builds a new ListReserveViewModel around the injected DataManager on each
 * call.
 */
package com.brarano.driver.ui.listReserve;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ListReserveModule {
    @Provides
    ListReserveViewModel provideViewModel(DataManager dataManager) {
        return new ListReserveViewModel(dataManager);
    }
}
