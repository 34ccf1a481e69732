/*
 * Tells Dagger to build NotifyListViewModel from the DataManager; each call returns a new
 * instance.
 */
package com.brarano.driver.ui.notifylist;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class NotifyListViewModelModule {
    @Provides
    NotifyListViewModel provideNotifyListViewModel(DataManager dataManager){
        return new NotifyListViewModel(dataManager);
    }
}
