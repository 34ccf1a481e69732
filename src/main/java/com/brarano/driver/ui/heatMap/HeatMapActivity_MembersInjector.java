/*
 * Dagger member injector for HeatMapActivity. Each injectMembers call takes one view model from
 * the provider and writes it straight into the activity's viewModel field, which stays null until
 * that has run.
 */
package com.brarano.driver.ui.heatMap;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HeatMapActivity_MembersInjector implements MembersInjector<HeatMapActivity> {
  /**
   * Writes the field directly, so viewModel must stay non-private and in this package.
   */
  public static void injectViewModel(com.brarano.driver.ui.heatMap.HeatMapActivity instance,
      com.brarano.driver.ui.heatMap.HeatMapViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  private final Provider<HeatMapViewModel> viewModelProvider;

  public HeatMapActivity_MembersInjector(Provider<HeatMapViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(HeatMapActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
