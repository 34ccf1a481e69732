/*
 * Dagger factory for HomeViewModel. Each get() takes a DataManager from its provider and calls the
 * module, so every call returns a newly built view model.
 */
package com.brarano.driver.ui.home;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  public static HomeViewModel provideHomeViewModel(HomeModule module, DataManager dataManager) {
    // Throws with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideHomeViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final HomeModule module;

  private final Provider<DataManager> dataManagerProvider;

  public HomeViewModel_Factory(HomeModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    return provideHomeViewModel(module, dataManagerProvider.get());
  }
}
