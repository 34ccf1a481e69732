/*
 * Fills the viewModel field of a PassengerOnBoardActivity for Dagger: injectMembers asks the
 * stored provider for a value on each call and assigns it through the static injectViewModel,
 * which can also be called directly.
 */
package com.brarano.driver.ui.passengerOnBoard;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PassengerOnBoardActivity_MembersInjector implements MembersInjector<PassengerOnBoardActivity> {

  public static void injectViewModel(PassengerOnBoardActivity instance, PassengerOnBoardViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  private final Provider<PassengerOnBoardViewModel> viewModelProvider;

  public PassengerOnBoardActivity_MembersInjector(Provider<PassengerOnBoardViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PassengerOnBoardActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
