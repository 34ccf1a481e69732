package com.brarano.driver.ui.rideRequest;

import dagger.MembersInjector;

public final class RideRequestMembersInjector implements MembersInjector<RideRequestActivity> {
  /**
   * Writes the view model directly into the activity's package-visible field.
   */
  public static void injectViewModel(RideRequestActivity instance, RideRequestViewModel viewModel21) {
    instance.viewModel21 = viewModel21;
  }
}
