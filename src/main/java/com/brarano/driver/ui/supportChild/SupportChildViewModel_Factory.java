/*
 * Builds SupportChildViewModel from SupportChildModule. Every get() takes a DataManager from the
 * provider and calls provideSupportChildViewModel. The static provideViewModel passes the result
 * through Preconditions.checkNotNull, which throws with the given message on null. Nothing is
 * cached, so each get() yields a new instance.
 */
package com.brarano.driver.ui.supportChild;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SupportChildViewModel_Factory implements Factory<SupportChildViewModel> {
    public static SupportChildViewModel provideViewModel(SupportChildModule instance, DataManager dataManager) {
        return Preconditions.checkNotNull(instance.provideSupportChildViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    private final SupportChildModule module;

    private final Provider<DataManager> dataManagerProvider;

    public SupportChildViewModel_Factory(SupportChildModule module, Provider<DataManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SupportChildViewModel get() {
        return provideViewModel(module, dataManagerProvider.get());
    }
}
