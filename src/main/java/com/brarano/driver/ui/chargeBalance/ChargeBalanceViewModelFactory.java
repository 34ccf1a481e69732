/*
 * Dagger factory that builds a ChargeBalanceViewModel through ChargeBalanceModule, using a
 * DataManager taken from a provider.
 */
package com.brarano.driver.ui.chargeBalance;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChargeBalanceViewModelFactory implements Factory<ChargeBalanceViewModel> {
    public static ChargeBalanceViewModel provideViewModel(ChargeBalanceModule module, DataManager dataManager) {
        // A null result from the module raises a NullPointerException with the given message
        // instead of being returned.
        return Preconditions.checkNotNull(module.provideChargeBalanceViewModel(dataManager),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    private final ChargeBalanceModule module;

    private final Provider<DataManager> dataManagerProvider;

    public ChargeBalanceViewModelFactory(ChargeBalanceModule module, Provider<DataManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ChargeBalanceViewModel get() {
        // The module creates the view model with new, so each get returns a new instance.
        return provideViewModel(module, dataManagerProvider.get());
    }
}
