/*
 * Fills SupportActivity's injected view model field. injectMembers asks the provider for a
 * SupportViewModel and stores it through the static injectViewModel, which writes the
 * package-visible field directly.
 */
package com.brarano.driver.ui.support;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
    public static void injectViewModel(SupportActivity instance, SupportViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    private final Provider<SupportViewModel> viewModelProvider;

    public SupportActivity_MembersInjector(Provider<SupportViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(SupportActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }
}
