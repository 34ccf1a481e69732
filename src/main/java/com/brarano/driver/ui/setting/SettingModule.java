/*
 * Dagger module that creates a new SettingViewModel around the shared DataManager each time one is
 * requested.
 */
package com.brarano.driver.ui.setting;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {
    @Provides
    SettingViewModel provideSettingViewModel(DataManager dataManager) {
        return new SettingViewModel(dataManager);
    }
}
