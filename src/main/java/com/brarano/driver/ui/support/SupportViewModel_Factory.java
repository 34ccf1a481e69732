/*
 * Builds SupportViewModel from SupportModule. Each get() pulls a DataManager from its provider and
 * calls provideSupportViewModel. The static provideViewModel passes the result through
 * Preconditions.checkNotNull, which throws with the given message on null. Nothing is cached, so
 * each get() returns a new view model.
 */
package com.brarano.driver.ui.support;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
    public static SupportViewModel provideViewModel(SupportModule instance, DataManager dataManager) {
        return Preconditions.checkNotNull(instance.provideSupportViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    private final SupportModule module;

    private final Provider<DataManager> dataManagerProvider;

    public SupportViewModel_Factory(SupportModule module, Provider<DataManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SupportViewModel get() {
        return provideViewModel(module, dataManagerProvider.get());
    }
}
