package com.brarano.driver.ui.heatMap;

import dagger.MembersInjector;

public final class HeatMapActivity_MembersInjector implements MembersInjector<HeatMapActivity> {
  /**
   * Writes the field directly, so viewModel8 must stay non-private and in this package.
   */
  public static void injectViewModel(com.brarano.driver.ui.heatMap.HeatMapActivity instance,
      com.brarano.driver.ui.heatMap.HeatMapViewModel viewModel) {
    instance.viewModel8 = viewModel;
  }
}
