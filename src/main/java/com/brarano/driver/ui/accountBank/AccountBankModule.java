/*
 * Dagger module that builds a new account-bank view model from the data manager each time it is
 * asked for one.
 */
package com.brarano.driver.ui.accountBank;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountBankModule {
    @Provides
    AccountBankViewModel provideAccountBankViewModel(DataManager dataManager) {
        return new AccountBankViewModel(dataManager);
    }
}
