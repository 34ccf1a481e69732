/*
 * Dagger members injector for the account-bank screen. injectMembers asks the provider for an
 * instance on each call and hands it to the static injectViewModel, which assigns it to the
 * activity's field.
 */
package com.brarano.driver.ui.accountBank;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AccountBankMembersInjector implements MembersInjector<AccountBankActivity> {
  private final Provider<AccountBankViewModel> viewModelProvider;

  public AccountBankMembersInjector(Provider<AccountBankViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(AccountBankActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      AccountBankActivity instance, AccountBankViewModel viewModel) {
    // Writes the package-private field directly, so viewModel must stay non-private and in this
    // package.
    instance.viewModel = viewModel;
  }
}
