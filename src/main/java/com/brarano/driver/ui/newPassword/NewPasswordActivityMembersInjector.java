/*
 * Dagger members injector that fills NewPasswordActivity's viewModel field with a value from a
 * provider.
 */
package com.brarano.driver.ui.newPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPasswordActivityMembersInjector implements MembersInjector<NewPasswordActivity> {
  private final Provider<NewPasswordViewModel> viewModelProvider;

  public NewPasswordActivityMembersInjector(Provider<NewPasswordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(NewPasswordActivity instance) {
    // The provider is asked for a view model on every injection.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class shares the
   * activity's package.
   */
  public static void injectViewModel(NewPasswordActivity instance,
      NewPasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
