package com.brarano.driver.ui.invoice;

import dagger.MembersInjector;

public final class InvoiceActivity_MembersInjector implements
        MembersInjector<InvoiceActivity> {

    /**
     * Puts the provided view model into the activity's injected field.
     */
    public static void injectViewModel(InvoiceActivity instance,
                                       InvoiceActivityVM viewModel) {
        instance.viewModel10 = viewModel;
    }

}
