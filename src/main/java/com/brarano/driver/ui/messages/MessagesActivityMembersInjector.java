/*
 * Dagger members injector that fills MessagesActivity's viewModel field with a value from a
 * provider.
 */
package com.brarano.driver.ui.messages;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesActivityMembersInjector implements MembersInjector<MessagesActivity> {
  private final Provider<MessagesViewModel> viewModelProvider;

  public MessagesActivityMembersInjector(Provider<MessagesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(MessagesActivity instance) {
    // The provider is asked again on every injection.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only because this class is in the
   * activity's package.
   */
  public static void injectViewModel(MessagesActivity instance, MessagesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
