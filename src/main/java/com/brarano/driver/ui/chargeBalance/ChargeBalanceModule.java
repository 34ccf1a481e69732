/*
 * Dagger module that builds the charge-balance view model from the shared DataManager.
 */
package com.brarano.driver.ui.chargeBalance;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ChargeBalanceModule {
    @Provides
    ChargeBalanceViewModel provideChargeBalanceViewModel(DataManager dataManager) {
        return new ChargeBalanceViewModel(dataManager);
    }
}
