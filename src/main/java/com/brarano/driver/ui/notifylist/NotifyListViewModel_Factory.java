/*
 * Dagger factory for the view model. get() pulls a DataManager from its provider and delegates to
 * the module's provider method. The static helper rejects a null result with a
 * NullPointerException carrying the message shown, so every get() returns whatever the module
 * builds, here a new instance.
 */
package com.brarano.driver.ui.notifylist;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotifyListViewModel_Factory implements Factory<NotifyListViewModel> {
  public static NotifyListViewModel provideNotifyListViewModel(NotifyListViewModelModule module,
      DataManager dataManager) {
    return Preconditions.checkNotNull(module.provideNotifyListViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final NotifyListViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  public NotifyListViewModel_Factory(NotifyListViewModelModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NotifyListViewModel get() {
    return provideNotifyListViewModel(module, dataManagerProvider.get());
  }
}
