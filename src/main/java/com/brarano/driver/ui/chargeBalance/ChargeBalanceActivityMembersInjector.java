/*
 * Sets the activity's view model field to an instance taken from a provider whenever Dagger
 * injects a ChargeBalanceActivity.
 */
package com.brarano.driver.ui.chargeBalance;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChargeBalanceActivityMembersInjector implements MembersInjector<ChargeBalanceActivity> {
    /**
     * Writes directly into the package-visible field, so viewModel cannot be made private.
     */
    public static void injectViewModel(ChargeBalanceActivity instance, ChargeBalanceViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    private final Provider<ChargeBalanceViewModel> viewModelProvider;

    public ChargeBalanceActivityMembersInjector(Provider<ChargeBalanceViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(ChargeBalanceActivity instance) {
        // A fresh value is taken from the provider on each injection.
        injectViewModel(instance, viewModelProvider.get());
    }
}
