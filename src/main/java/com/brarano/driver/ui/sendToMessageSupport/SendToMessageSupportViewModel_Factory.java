/*
 * Supplies SendToMessageSupportViewModel instances by calling the module's provide method with a
 * DataManager drawn from the provider on each get. A null result is rejected through
 * Preconditions.checkNotNull with an error message. The static proxy lets callers run the same
 * path with their own module and DataManager.
 */
package com.brarano.driver.ui.sendToMessageSupport;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SendToMessageSupportViewModel_Factory implements Factory<SendToMessageSupportViewModel> {
  public static SendToMessageSupportViewModel proxyProvideSendToMessageSupportViewModel(
      SendToMessageSupportModule instance, DataManager dataManager) {
    return Preconditions.checkNotNull(instance.provideSendToMessageSupportViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final SendToMessageSupportModule module;

  private final Provider<DataManager> dataManagerProvider;

  public SendToMessageSupportViewModel_Factory(SendToMessageSupportModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SendToMessageSupportViewModel get() {
    return proxyProvideSendToMessageSupportViewModel(module, dataManagerProvider.get());
  }
}
