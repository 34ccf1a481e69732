/*
 * Dagger factory for InvoiceActivityVM. get() takes a DataManager from its provider and calls
 * InvoiceModule.provideInvoiceViewModel with it. The static createViewModel throws
 * NullPointerException with the given message if the module returns null. The module constructs a
 * view model on every call, so each get() yields a new instance.
 */
package com.brarano.driver.ui.invoice;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvoiceActivityVM_Factory
        implements Factory<InvoiceActivityVM> {
    public static InvoiceActivityVM createViewModel(InvoiceModule module, DataManager dataManager) {
        return Preconditions.checkNotNull(
                module.provideInvoiceViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    private final InvoiceModule module;

    private final Provider<DataManager> dataManagerProvider;

    public InvoiceActivityVM_Factory(InvoiceModule module, Provider<DataManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public InvoiceActivityVM get() {
        return createViewModel(module, dataManagerProvider.get());
    }
}
