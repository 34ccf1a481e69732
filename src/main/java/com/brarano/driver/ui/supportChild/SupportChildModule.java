/*
 * Supplies SupportChildViewModel instances, each built around the injected DataManager.
 */
package com.brarano.driver.ui.supportChild;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class SupportChildModule {

    @Provides
    SupportChildViewModel provideSupportChildViewModel(DataManager dataManager) {
        return new SupportChildViewModel(dataManager);
    }
}
