package com.brarano.driver.ui.chargeBalance;

import dagger.MembersInjector;

public final class ChargeBalanceActivityMembersInjector implements MembersInjector<ChargeBalanceActivity> {
    /**
     * Writes directly into the package-visible field, so viewModel3 cannot be made private.
     */
    public static void injectViewModel(ChargeBalanceActivity instance, ChargeBalanceViewModel viewModel) {
        instance.viewModel3 = viewModel;
    }
}
