/*
 * Dagger members injector that fills ListReserveActivity's view model field from a provider.
 */
package com.brarano.driver.ui.listReserve;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ListReserveActivity_MembersInjector implements MembersInjector<ListReserveActivity> {

  /**
   * Writes the field directly, so viewModel must stay package-visible.
   */
  public static void injectViewModel(ListReserveActivity instance, ListReserveViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  private final Provider<ListReserveViewModel> viewModelProvider;

  public ListReserveActivity_MembersInjector(Provider<ListReserveViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ListReserveActivity instance) {
    // The provider is asked on each injection, so each activity gets whatever instance the
    // provider returns at that moment.
    injectViewModel(instance, viewModelProvider.get());
  }
}
