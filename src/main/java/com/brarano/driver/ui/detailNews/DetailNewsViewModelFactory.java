/*
 * Dagger factory that builds a DetailNewsViewModel through DetailNewsModule, using a DataManager
 * taken from a provider.
 */
package com.brarano.driver.ui.detailNews;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailNewsViewModelFactory implements Factory<DetailNewsViewModel> {
    public static DetailNewsViewModel provideViewModel(
        DetailNewsModule module,
        DataManager dataManager) {
        // A null result from the module raises a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideDetailNewsViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    private final DetailNewsModule module;

    private final Provider<DataManager> dataManagerProvider;

    public DetailNewsViewModelFactory(DetailNewsModule module, Provider<DataManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public DetailNewsViewModel get() {
        // The module creates the view model with new, so each get returns a new instance.
        return provideViewModel(module, dataManagerProvider.get());
    }
}
