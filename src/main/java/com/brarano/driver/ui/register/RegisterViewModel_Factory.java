package com.brarano.driver.ui.register;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The type Register view model factory.
 */
public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
    /**
     * Provide register view model register view model.
     *
     * @param instance the instance
     * @param manager  the manager
     * @return the register view model
     */
    public static RegisterViewModel
    provideRegisterViewModel(RegisterModule instance, DataManager manager){
        return Preconditions.checkNotNull(instance.provideRegisterViewModel(manager),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private final RegisterModule module;

    private final Provider<DataManager> dataManagerProvider;

    public RegisterViewModel_Factory(RegisterModule module, Provider<DataManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public RegisterViewModel get() {
        return provideRegisterViewModel(module, dataManagerProvider.get());
    }
}
