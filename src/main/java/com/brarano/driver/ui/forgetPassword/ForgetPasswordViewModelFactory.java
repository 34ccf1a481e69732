/*
 * Builds ForgetPasswordViewModel on demand. It asks the DataManager provider for a fresh value on
 * each get and delegates construction to ForgetPasswordModule. It rejects a null result from the
 * module.
 */
package com.brarano.driver.ui.forgetPassword;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgetPasswordViewModelFactory implements Factory<ForgetPasswordViewModel> {
  @Override
  public ForgetPasswordViewModel get() {
    return proxyProvideForgetPasswordViewModel(instance, dataManagerProvider.get());
  }

  public static ForgetPasswordViewModel proxyProvideForgetPasswordViewModel(
      ForgetPasswordModule instance, DataManager dataManager) {
    // Fails with this message if the module's provide method returns null.
    return Preconditions.checkNotNull(instance.provideForgetPasswordViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  public ForgetPasswordViewModelFactory(ForgetPasswordModule instance,
      Provider<DataManager> dataManagerProvider) {
    this.instance = instance;
    this.dataManagerProvider = dataManagerProvider;
  }

  private ForgetPasswordModule instance;

  private Provider<DataManager> dataManagerProvider;
}
