/*
 * Adapts the module's provide method into a Factory, so get pulls a DataManager from its provider,
 * passes it to the module and returns the resulting view model.
 */
package com.brarano.driver.ui.payandfinish;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PayAndFinishModule_ProvideViewModelFactory implements Factory<PayAndFinishViewModel> {
    public static PayAndFinishViewModel provideViewModel(PayAndFinishModule instance,
                                                         DataManager dataManager) {
        // If the module returns null, checkNotNull throws a NullPointerException carrying this
        // message rather than handing null to the injector.
        return Preconditions.checkNotNull(instance.provideViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    private final PayAndFinishModule module;

    private final Provider<DataManager> dataManagerProvider;

    public PayAndFinishModule_ProvideViewModelFactory(PayAndFinishModule module, Provider<DataManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PayAndFinishViewModel get() {
        // The DataManager provider is queried on every call. Whether the same instance comes back
        // is up to that provider.
        return provideViewModel(module, dataManagerProvider.get());
    }
}
