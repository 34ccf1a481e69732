/*
 * Builds a SplashViewModel for Dagger by taking a DataManager from its provider on each get() and
 * passing it to SplashModule. The static helper lets a component do the same without an instance
 * of this class. A null result from the module fails with the given message instead of being
 * injected.
 */
package com.brarano.driver.ui.splash;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
    public static SplashViewModel provideInstance(SplashModule module, DataManager dataManager) {

        return Preconditions.checkNotNull(module.provideSplashViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");

    }

    private final SplashModule module;

    private final Provider<DataManager> dataManagerProvider;

    public SplashViewModelFactory(SplashModule module, Provider<DataManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SplashViewModel get() {
        return provideInstance(module, dataManagerProvider.get());
    }
}
