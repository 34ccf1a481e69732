package com.brarano.driver.ui.listReserve;

import dagger.MembersInjector;

public final class ListReserveActivity_MembersInjector implements MembersInjector<ListReserveActivity> {

  /**
   * Writes the field directly, so viewModel12 must stay package-visible.
   */
  public static void injectViewModel(ListReserveActivity instance, ListReserveViewModel viewModel) {
    instance.viewModel12 = viewModel;
  }
}
