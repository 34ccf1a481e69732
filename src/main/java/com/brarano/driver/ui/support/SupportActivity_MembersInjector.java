package com.brarano.driver.ui.support;

import dagger.MembersInjector;

public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
    public static void injectViewModel(SupportActivity instance, SupportViewModel viewModel) {
        // Assigns the @Inject field directly; it is package-private so this class can reach it.
        instance.viewModel = viewModel;
    }
}
