package com.brarano.driver.ui.home;

import com.brarano.driver.appdata.DataManager;

import dagger.a.c_2;
import dagger.a.f;

public final class HomeViewModel_Factory implements c_2<HomeViewModel> {
  /**
   * Each call builds a fresh instance through the module. Nothing is cached here.
   */
  public static HomeViewModel provideHomeViewModel(HomeModule module, DataManager dataManager) {
    return f.b(module.provideHomeViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
