/*
 * Dagger member injector for HomeActivity. Each injectMembers call takes one view model from the
 * provider and writes it straight into the activity's viewModel field, which stays null until
 * then.
 */
package com.brarano.driver.ui.home;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Writes the field directly, so viewModel must stay non-private and in this package.
   */
  public static void injectViewModel(com.brarano.driver.ui.home.HomeActivity instance,
      com.brarano.driver.ui.home.HomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  private final Provider<HomeViewModel> viewModelProvider;

  public HomeActivity_MembersInjector(Provider<HomeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
