/*
 * Dagger module that supplies PassengerOnBoardViewModel, building it from whichever DataManager
 * the graph provides.
 */
package com.brarano.driver.ui.passengerOnBoard;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class PassengerOnBoardViewModelModule {
    @Provides
    PassengerOnBoardViewModel providePassengerOnBoardViewModel(DataManager appDataManager) {
        return new PassengerOnBoardViewModel(appDataManager);
    }
}
