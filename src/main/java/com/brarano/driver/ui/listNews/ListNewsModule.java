/*
 * Dagger module that builds a new ListNewsViewModel on the given DataManager each time one is
 * requested.
 */
package com.brarano.driver.ui.listNews;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ListNewsModule {

    @Provides
    ListNewsViewModel provideListNewsViewModel(DataManager dataManager) {
        return new ListNewsViewModel(dataManager);
    }

}
