package com.brarano.driver.ui.passengerOnBoard;

import dagger.MembersInjector;

public final class PassengerOnBoardActivity_MembersInjector implements MembersInjector<PassengerOnBoardActivity> {

  /**
   * Writes the view model straight into the activity's field, so that field must not be private.
   */
  public static void injectViewModel(PassengerOnBoardActivity instance, PassengerOnBoardViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
