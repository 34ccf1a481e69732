/*
 * Puts the SendToMessageSupportViewModel from the provider into the activity's viewModel field.
 * injectMembers asks the provider for an instance on each call and routes it through the static
 * injectViewModel.
 */
package com.brarano.driver.ui.sendToMessageSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SendToMessageSupportMembersInjector implements MembersInjector<SendToMessageSupportActivity> {
  /**
   * Assigns the field directly, so viewModel must stay non-private.
   */
  public static void injectViewModel(SendToMessageSupportActivity instance,
      SendToMessageSupportViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * A provider is held rather than an instance, so each injection gets whatever the provider
   * yields at that moment.
   */
  private final Provider<SendToMessageSupportViewModel> viewModelProvider;

  public SendToMessageSupportMembersInjector(Provider<SendToMessageSupportViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(SendToMessageSupportActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
