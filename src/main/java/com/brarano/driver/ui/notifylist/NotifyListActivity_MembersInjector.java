package com.brarano.driver.ui.notifylist;

import dagger.MembersInjector;

public final class NotifyListActivity_MembersInjector implements MembersInjector<NotifyListActivity> {

  /**
   * Assigns the field directly, so viewModel must not become private.
   */
  public static void injectViewModel(NotifyListActivity instance, NotifyListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
