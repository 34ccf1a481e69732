/*
 * Dagger factory for ListNewsViewModel. get() takes a DataManager from its provider and calls
 * ListNewsModule.provideListNewsViewModel with it. The static createViewModel throws
 * NullPointerException with the given message if the module returns null. The module constructs a
 * view model on every call, so each get() yields a new instance.
 */
package com.brarano.driver.ui.listNews;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListNewsViewModel_Factory
        implements Factory<ListNewsViewModel> {
    public static ListNewsViewModel createViewModel(ListNewsModule module, DataManager dataManager) {
        return Preconditions.checkNotNull(
                module.provideListNewsViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    private final ListNewsModule module;

    private final Provider<DataManager> dataManagerProvider;

    public ListNewsViewModel_Factory(ListNewsModule module, Provider<DataManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ListNewsViewModel get() {
        return createViewModel(module, dataManagerProvider.get());
    }
}
