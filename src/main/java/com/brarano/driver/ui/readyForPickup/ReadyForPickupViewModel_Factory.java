package com.brarano.driver.ui.readyForPickup;

import com.brarano.driver.appdata.DataManager;

import dagger.a.c_2;
import dagger.a.f;

public final class ReadyForPickupViewModel_Factory implements c_2<ReadyForPickupViewModel> {
  /**
   * Static entry that builds the view model through the module's provider method, with the module
   * instance passed explicitly.
   */
  public static ReadyForPickupViewModel provideViewModel(
      ReadyForPickupModule instance, DataManager dataManager) {
    return f.b(
        instance.provideReadyForPickupViewModel(dataManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
