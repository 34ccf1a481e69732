package com.brarano.driver.ui.setting;

import dagger.MembersInjector;

public final class SettingMembersInjector implements MembersInjector<SettingActivity> {
  /**
   * Sets the activity's field directly, so viewModel23 must not be private.
   */
  public static void injectViewModel(SettingActivity instance, SettingViewModel viewModel23) {
    instance.viewModel23 = viewModel23;
  }
}
