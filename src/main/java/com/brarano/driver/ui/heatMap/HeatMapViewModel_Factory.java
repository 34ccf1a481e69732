package com.brarano.driver.ui.heatMap;

import com.brarano.driver.appdata.DataManager;

import dagger.a.c_2;
import dagger.a.f;

public final class HeatMapViewModel_Factory implements c_2<HeatMapViewModel> {
  /**
   * Each call builds a fresh instance through the module. Nothing is cached here.
   */
  public static HeatMapViewModel provideViewModel(HeatMapModule module, DataManager manager) {
    return f.b(module.provideViewModel(manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
