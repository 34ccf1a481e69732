/*
 * Dagger factory for MessagesViewModel. get() takes a DataManager from the provider on each call
 * and hands it, with the module, to the static create.
 */
package com.brarano.driver.ui.messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.brarano.driver.appdata.DataManager;

public final class MessagesViewModelFactory implements Factory<MessagesViewModel> {
  private final MessagesModule module;

  private final Provider<DataManager> dataManagerProvider;

  public MessagesViewModelFactory(MessagesModule module,
      Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MessagesViewModel get() {
    return create(module, dataManagerProvider.get());
  }

  public static MessagesViewModel create(MessagesModule module, DataManager dataManager) {
    // Throws NullPointerException with this message if the module returns null, because the
    // binding is not marked @Nullable.
    return Preconditions
        .checkNotNull(module.provideViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
