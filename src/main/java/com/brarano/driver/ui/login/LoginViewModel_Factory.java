/*
 * Builds LoginViewModel instances for Dagger by taking a DataManager from its provider on each
 * get() and passing it to LoginModule.
 */
package com.brarano.driver.ui.login;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
    /**
     * Throws NullPointerException with the given message if the module method returns null.
     */
    public static LoginViewModel proxyProvideLoginViewModel(LoginModule instance, DataManager dataManager) {
        return Preconditions.checkNotNull(instance.provideLoginViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    private final LoginModule module;

    private final Provider<DataManager> dataManagerProvider;

    public LoginViewModel_Factory(LoginModule module, Provider<DataManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LoginViewModel get() {
        return proxyProvideLoginViewModel(module, dataManagerProvider.get());
    }
}
