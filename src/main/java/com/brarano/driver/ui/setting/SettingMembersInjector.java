package com.brarano.driver.ui.setting;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingMembersInjector implements MembersInjector<SettingActivity> {
  /**
   * Sets the activity's field directly, so viewModel23 must not be private.
   */
  public static void injectViewModel(SettingActivity instance, SettingViewModel viewModel23) {
    instance.viewModel23 = viewModel23;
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
