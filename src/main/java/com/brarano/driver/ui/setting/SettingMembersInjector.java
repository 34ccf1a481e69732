/*
 * Sets SettingActivity's viewModel field from the provider. injectMembers pulls one
 * SettingViewModel per call and passes it to the static injectViewModel, which other injection
 * code can also call directly.
 */
package com.brarano.driver.ui.setting;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingMembersInjector implements MembersInjector<SettingActivity> {
  /**
   * Sets the activity's field directly, so viewModel must not be private.
   */
  public static void injectViewModel(SettingActivity instance, SettingViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  private final Provider<SettingViewModel> viewModelProvider;

  public SettingMembersInjector(Provider<SettingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
