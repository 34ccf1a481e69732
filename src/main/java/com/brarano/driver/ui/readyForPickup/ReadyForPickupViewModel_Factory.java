/*
 * Builds ReadyForPickupViewModel for injection by calling the module's provide method with a
 * DataManager taken from its provider on each get. The static helper throws a NullPointerException
 * with the fixed message if the module returns null.
 */
package com.brarano.driver.ui.readyForPickup;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReadyForPickupViewModel_Factory implements Factory<ReadyForPickupViewModel> {
  public static ReadyForPickupViewModel provideViewModel(
      ReadyForPickupModule instance, DataManager dataManager) {
    return Preconditions.checkNotNull(
        instance.provideReadyForPickupViewModel(dataManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private final ReadyForPickupModule module;

  private final Provider<DataManager> dataManagerProvider;

  public ReadyForPickupViewModel_Factory(ReadyForPickupModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ReadyForPickupViewModel get() {
    // Each get asks the provider again and builds a new view model through the module.
    return provideViewModel(module, dataManagerProvider.get());
  }
}
