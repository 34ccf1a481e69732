/*
 * Builds PayAndFinishViewModel from the graph's DataManager; with no scope annotation, each
 * request gets a new instance.
 */
package com.brarano.driver.ui.payandfinish;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class PayAndFinishModule {

    @Provides
    PayAndFinishViewModel provideViewModel(DataManager dataManager) {
        return new PayAndFinishViewModel(dataManager);
    }
}
