/*
 * Fills the activity's package-private viewModel field with a fresh instance from the provider
 * each time members are injected.
 */
package com.brarano.driver.ui.payandfinish;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PayAndFinishActivity_MembersInjector implements MembersInjector<PayAndFinishActivity> {
    /**
     * Writes the field directly, which works only because this class shares the activity's
     * package.
     */
    public static void injectViewModel(PayAndFinishActivity instance, PayAndFinishViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    private final Provider<PayAndFinishViewModel> viewModelProvider;

    public PayAndFinishActivity_MembersInjector(Provider<PayAndFinishViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(PayAndFinishActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }
}
