/*
 * Dagger module that builds the news-detail view model from DataManager.
 */
package com.brarano.driver.ui.detailNews;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailNewsModule {
    @Provides
    DetailNewsViewModel provideDetailNewsViewModel(DataManager dataManager) {
        return new DetailNewsViewModel(dataManager);
    }
}
