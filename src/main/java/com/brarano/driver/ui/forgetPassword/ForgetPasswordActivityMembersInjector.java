package com.brarano.driver.ui.forgetPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected view model field.
 */
public final class ForgetPasswordActivityMembersInjector implements MembersInjector<ForgetPasswordActivity> {
  public ForgetPasswordActivityMembersInjector(
      Provider<ForgetPasswordViewModel> viewModel7Provider) {
    this.viewModel7Provider = viewModel7Provider;
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    injectViewModel(instance, viewModel7Provider.get());
  }

  public static void injectViewModel(ForgetPasswordActivity instance,
      ForgetPasswordViewModel viewModel) {
    // The field is assigned directly, so viewModel must stay visible to this package and cannot
    // be private.
    instance.viewModel = viewModel;
  }

  private Provider<ForgetPasswordViewModel> viewModel7Provider;
}
