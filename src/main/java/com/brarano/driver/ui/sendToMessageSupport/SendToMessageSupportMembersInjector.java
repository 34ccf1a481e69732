package com.brarano.driver.ui.sendToMessageSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SendToMessageSupportMembersInjector implements MembersInjector<SendToMessageSupportActivity> {
  /**
   * Assigns the field directly, so viewModel22 must stay non-private.
   */
  public static void injectViewModel(SendToMessageSupportActivity instance,
      SendToMessageSupportViewModel viewModel22) {
    instance.viewModel22 = viewModel22;
  }

  private final Provider<SendToMessageSupportViewModel> viewModelProvider;

  public SendToMessageSupportMembersInjector(Provider<SendToMessageSupportViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(SendToMessageSupportActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
