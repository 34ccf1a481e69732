/*
 * Creates a SettingViewModel through SettingModule on every get, passing a DataManager taken from
 * the provider. If the module returns null, Preconditions.checkNotNull throws. The static proxy
 * exposes the same path for callers holding their own module.
 */
package com.brarano.driver.ui.setting;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  public static SettingViewModel proxyProvideSettingViewModel(SettingModule instance,
      DataManager dataManager) {
    return Preconditions.checkNotNull(instance.provideSettingViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final SettingModule module;

  private final Provider<DataManager> dataManagerProvider;

  public SettingViewModel_Factory(SettingModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingViewModel get() {
    return proxyProvideSettingViewModel(module, dataManagerProvider.get());
  }
}
