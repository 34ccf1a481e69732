/*
 * Supplies SupportViewModel instances, each built around the injected DataManager.
 */
package com.brarano.driver.ui.support;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class SupportModule {

    @Provides
    SupportViewModel provideSupportViewModel(DataManager dataManager) {
        return new SupportViewModel(dataManager);
    }
}
