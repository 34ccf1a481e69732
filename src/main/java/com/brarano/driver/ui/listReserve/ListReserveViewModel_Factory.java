/*
 * Dagger factory that makes a ListReserveViewModel by passing a provided DataManager to
 * ListReserveModule.
 */
package com.brarano.driver.ui.listReserve;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListReserveViewModel_Factory implements Factory<ListReserveViewModel> {
  public static ListReserveViewModel createViewModel(ListReserveModule instance, DataManager dataManager) {
    // This throws with the given message if the module returns null instead of a view model.
    return Preconditions.checkNotNull(instance.provideViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final ListReserveModule module;

  private final Provider<DataManager> dataManagerProvider;

  public ListReserveViewModel_Factory(ListReserveModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ListReserveViewModel get() {
    // The DataManager is fetched on each call, and the module builds a new view model each time.
    return createViewModel(module, dataManagerProvider.get());
  }
}
