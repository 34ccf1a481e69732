package com.brarano.driver.ui.login;

import dagger.MembersInjector;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  public static void injectViewModel(LoginActivity instance, LoginViewModel viewModel) 
  {
        instance.viewModel13 = viewModel;
      }
}
