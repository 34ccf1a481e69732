/*
 * Fills SupportChildActivity's injected view model field. injectMembers takes a
 * SupportChildViewModel from the provider and stores it through the static injectViewModel, which
 * writes the package-visible field directly. Each call asks the provider anew.
 */
package com.brarano.driver.ui.supportChild;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SupportChildActivity_MembersInjector implements MembersInjector<SupportChildActivity> {
    public static void injectViewModel(SupportChildActivity instance, SupportChildViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    private final Provider<SupportChildViewModel> viewModelProvider;

    public SupportChildActivity_MembersInjector(Provider<SupportChildViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(SupportChildActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }
}
