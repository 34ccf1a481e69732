package com.brarano.driver.ui.listNews;

import dagger.MembersInjector;

public final class ListNewsActivity_MembersInjector implements
        MembersInjector<ListNewsActivity> {

    /**
     * Puts the provided view model into the activity's injected field.
     */
    public static void injectViewModel(ListNewsActivity instance,
                                       ListNewsViewModel viewModel) {
        instance.viewModel11 = viewModel;
    }

}
