/*
 * Dagger module that builds a new HomeViewModel from the supplied DataManager on each request.
 */
package com.brarano.driver.ui.home;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {
    @Provides
    HomeViewModel provideHomeViewModel(DataManager dataManager) {
        return new HomeViewModel(dataManager);
    }
}
