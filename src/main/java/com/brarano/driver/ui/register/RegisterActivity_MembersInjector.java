package com.brarano.driver.ui.register;

import dagger.MembersInjector;

/**
 * The type Register activity members injector.
 */
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {

    public static void injectViewModel(RegisterActivity instance, RegisterViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
