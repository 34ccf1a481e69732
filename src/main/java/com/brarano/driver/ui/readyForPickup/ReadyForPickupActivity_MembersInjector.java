/*
 * Assigns the activity's package-private viewModel field from a provider. injectMembers asks the
 * provider for an instance on each call, and injectViewModel performs the plain field write.
 */
package com.brarano.driver.ui.readyForPickup;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReadyForPickupActivity_MembersInjector
    implements MembersInjector<ReadyForPickupActivity> {
  private final Provider<ReadyForPickupViewModel> viewModelProvider;

  public ReadyForPickupActivity_MembersInjector(
      Provider<ReadyForPickupViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ReadyForPickupActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      ReadyForPickupActivity instance, ReadyForPickupViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
