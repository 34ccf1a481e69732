/*
 * Dagger factory for HeatMapViewModel. Each get() takes a DataManager from its provider and calls
 * the module, so every call returns a newly built view model.
 */
package com.brarano.driver.ui.heatMap;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HeatMapViewModel_Factory implements Factory<HeatMapViewModel> {
  public static HeatMapViewModel provideViewModel(HeatMapModule module, DataManager manager) {
    // Throws with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideViewModel(manager), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final HeatMapModule module;

  private final Provider<DataManager> dataManagerProvider;

  public HeatMapViewModel_Factory(HeatMapModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HeatMapViewModel get() {
    return provideViewModel(module, dataManagerProvider.get());
  }
}
