/*
 * Dagger factory for NewPasswordViewModel. get() takes a DataManager from the provider on each
 * call and passes it, with the module, to the static create.
 */
package com.brarano.driver.ui.newPassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.brarano.driver.appdata.DataManager;

public final class NewPasswordViewModelFactory implements Factory<NewPasswordViewModel> {
  private final NewPasswordModule module;

  private final Provider<DataManager> dataManagerProvider;

  public NewPasswordViewModelFactory(NewPasswordModule module,
      Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NewPasswordViewModel get() {
    return create(module, dataManagerProvider.get());
  }

  public static NewPasswordViewModel create(NewPasswordModule module, DataManager dataManager) {
    // Throws NullPointerException with this message if the module returns null, since the binding
    // is not marked @Nullable.
    return Preconditions
        .checkNotNull(module.provideViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
