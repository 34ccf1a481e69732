/*
 * Fills InvoiceActivity's injected viewModel field. injectMembers takes one instance from the
 * provider and assigns it through the static injectViewModel. This has to happen before
 * InvoiceActivity.onCreate, which dereferences that field.
 */
package com.brarano.driver.ui.invoice;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvoiceActivity_MembersInjector implements
        MembersInjector<InvoiceActivity> {

    public static void injectViewModel(InvoiceActivity instance,
                                       InvoiceActivityVM viewModel) {
        instance.viewModel = viewModel;
    }

    private final Provider<InvoiceActivityVM> viewModelProvider;

    public InvoiceActivity_MembersInjector(Provider<InvoiceActivityVM> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(InvoiceActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }
}
