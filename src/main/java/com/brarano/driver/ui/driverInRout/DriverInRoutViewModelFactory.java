/*
 * Builds DriverInRoutViewModel on demand. It asks the DataManager provider for a fresh value on
 * each get and delegates construction to DriverInRoutModule. It rejects a null result from the
 * module.
 */
package com.brarano.driver.ui.driverInRout;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DriverInRoutViewModelFactory implements Factory<DriverInRoutViewModel> {
  @Override
  public DriverInRoutViewModel get() {
    return proxyProvideDriverInRoutViewModel(instance, dataManagerProvider.get());
  }

  public static DriverInRoutViewModel proxyProvideDriverInRoutViewModel(
      DriverInRoutModule instance, DataManager dataManager) {
    // Fails with this message if the module's provide method returns null.
    return Preconditions.checkNotNull(instance.provideDriverInRoutViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  public DriverInRoutViewModelFactory(DriverInRoutModule instance, Provider<DataManager> dataManagerProvider) {
    this.instance = instance;
    this.dataManagerProvider = dataManagerProvider;
  }

  private DriverInRoutModule instance;

  private Provider<DataManager> dataManagerProvider;
}
