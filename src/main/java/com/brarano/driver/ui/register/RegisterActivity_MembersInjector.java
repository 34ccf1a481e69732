/*
 * Dagger injector for RegisterActivity: injectMembers takes one RegisterViewModel from the
 * provider stored at construction and writes it into the activity's viewModel field through the
 * static injectViewModel.
 */
package com.brarano.driver.ui.register;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The type Register activity members injector.
 */
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {

    public static void injectViewModel(RegisterActivity instance, RegisterViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    private final Provider<RegisterViewModel> viewModelProvider;

    public RegisterActivity_MembersInjector(Provider<RegisterViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }
}
