/*
 * Builds PassengerOnBoardViewModel instances for Dagger. get() pulls a DataManager from its
 * provider and hands it, with the module, to create. create calls the module's provider method and
 * rejects a null result through Preconditions.checkNotNull, which throws a NullPointerException
 * carrying the given message.
 */
package com.brarano.driver.ui.passengerOnBoard;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PassengerOnBoardViewModel_Factory implements Factory<PassengerOnBoardViewModel> {
  public static PassengerOnBoardViewModel create(PassengerOnBoardViewModelModule module, DataManager appDataManager) {
    return Preconditions.checkNotNull(module.providePassengerOnBoardViewModel(appDataManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final PassengerOnBoardViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  public PassengerOnBoardViewModel_Factory(PassengerOnBoardViewModelModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PassengerOnBoardViewModel get() {
    return create(module, dataManagerProvider.get());
  }
}
