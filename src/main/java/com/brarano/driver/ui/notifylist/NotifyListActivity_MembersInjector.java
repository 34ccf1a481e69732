/*
 * Hands the activity its view model. injectMembers takes an instance from the provider and writes
 * it straight into the activity's package-private field through injectViewModel.
 */
package com.brarano.driver.ui.notifylist;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotifyListActivity_MembersInjector implements MembersInjector<NotifyListActivity> {

  public static void injectViewModel(NotifyListActivity instance, NotifyListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  private final Provider<NotifyListViewModel> viewModelProvider;

  public NotifyListActivity_MembersInjector(Provider<NotifyListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(NotifyListActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
