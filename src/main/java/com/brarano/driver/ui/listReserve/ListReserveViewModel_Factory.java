package com.brarano.driver.ui.listReserve;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListReserveViewModel_Factory implements Factory<ListReserveViewModel> {
  /**
   * Fails with this message if the module returns null, because the provider isn't marked
   * Nullable.
   */
  public static ListReserveViewModel createViewModel(ListReserveModule instance, DataManager dataManager) {
    return Preconditions.checkNotNull(instance.provideViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
