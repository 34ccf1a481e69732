/*
 * Puts a RideRequestViewModel from the provider into a RideRequestActivity's viewModel field.
 * injectMembers asks the provider for one instance per call and hands it to the static
 * injectViewModel, which other injection code can also call with a model it already has.
 */
package com.brarano.driver.ui.rideRequest;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RideRequestMembersInjector implements MembersInjector<RideRequestActivity> {
  public static void injectViewModel(RideRequestActivity instance, RideRequestViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  private final Provider<RideRequestViewModel> viewModelProvider;

  public RideRequestMembersInjector(Provider<RideRequestViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(RideRequestActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
