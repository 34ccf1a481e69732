package com.brarano.driver.ui.supportChild;

import dagger.MembersInjector;

public final class SupportChildActivity_MembersInjector implements MembersInjector<SupportChildActivity> {
    public static void injectViewModel(SupportChildActivity instance, SupportChildViewModel viewModel) {
        // Assigns the @Inject field directly; it is package-private so this class can reach it.
        instance.viewModel = viewModel;
    }
}
