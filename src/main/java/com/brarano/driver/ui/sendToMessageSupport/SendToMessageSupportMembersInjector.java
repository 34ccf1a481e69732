package com.brarano.driver.ui.sendToMessageSupport;

import dagger.MembersInjector;

public final class SendToMessageSupportMembersInjector implements MembersInjector<SendToMessageSupportActivity> {
  /**
   * Assigns the field directly, so viewModel22 must stay non-private.
   */
  public static void injectViewModel(SendToMessageSupportActivity instance,
      SendToMessageSupportViewModel viewModel22) {
    instance.viewModel22 = viewModel22;
  }
}
