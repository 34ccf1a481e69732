package com.brarano.driver.ui.login;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
    public static LoginViewModel proxyProvideLoginViewModel(LoginModule instance, DataManager dataManager) {
        return Preconditions.checkNotNull(instance.provideLoginViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
