/*
 * Dagger factory for the account-bank view model. Each get pulls a data manager from its provider
 * and passes it to the module's provide method. The static proxy throws if that method returns
 * null, since it is not marked nullable.
 */
package com.brarano.driver.ui.accountBank;

import com.brarano.driver.appdata.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountBankViewModelFactory implements Factory<AccountBankViewModel> {
  private final AccountBankModule module;

  private final Provider<DataManager> dataManagerProvider;

  public AccountBankViewModelFactory(AccountBankModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AccountBankViewModel get()  {
    return proxyProvideAccountBankViewModel(module, dataManagerProvider.get());
  }

  public static AccountBankViewModel proxyProvideAccountBankViewModel(
      AccountBankModule instance, DataManager dataManager) {
    return Preconditions.checkNotNull(instance.provideAccountBankViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
