package com.brarano.driver.ui.register;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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

}
