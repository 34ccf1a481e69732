/*
 * Dagger module that builds a new HeatMapViewModel from the supplied DataManager on each request.
 */
package com.brarano.driver.ui.heatMap;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class HeatMapModule {

    @Provides
    HeatMapViewModel provideViewModel(DataManager dataManager) {
        return new HeatMapViewModel(dataManager);
    }

}
