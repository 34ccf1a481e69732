/*
 * Gives LoginActivity its view model by writing the LoginViewModel returned from the provider into
 * the package-visible viewModel field, once per injectMembers call.
 */
package com.brarano.driver.ui.login;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  public static void injectViewModel(LoginActivity instance, LoginViewModel viewModel) 
  {
        instance.viewModel = viewModel;
      }

  private final Provider<LoginViewModel> viewModelProvider;

  public LoginActivity_MembersInjector(Provider<LoginViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
