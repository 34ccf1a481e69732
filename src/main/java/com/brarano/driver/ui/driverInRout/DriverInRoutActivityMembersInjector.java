package com.brarano.driver.ui.driverInRout;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected view model field.
 */
public final class DriverInRoutActivityMembersInjector implements MembersInjector<DriverInRoutActivity> {
  public DriverInRoutActivityMembersInjector(
      Provider<DriverInRoutViewModel> viewModel6Provider) {
    this.viewModel6Provider = viewModel6Provider;
  }

  @Override
  public void injectMembers(DriverInRoutActivity instance) {
    injectViewModel(instance, viewModel6Provider.get());
  }

  public static void injectViewModel(DriverInRoutActivity instance,
      DriverInRoutViewModel viewModel) {
    // The field is assigned directly, so viewModel must stay visible to this package and cannot
    // be private.
    instance.viewModel = viewModel;
  }

  private Provider<DriverInRoutViewModel> viewModel6Provider;
}
