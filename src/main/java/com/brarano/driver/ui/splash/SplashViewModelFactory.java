package com.brarano.driver.ui.splash;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
    public static SplashViewModel provideInstance(SplashModule module, DataManager dataManager) {

        return Preconditions.checkNotNull(module.provideSplashViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");

    }
}
