package com.brarano.driver.ui.detailNews;

import dagger.MembersInjector;

public final class DetailNewsActivityMembersInjector implements MembersInjector<DetailNewsActivity> {
    public static void injectViewModel(DetailNewsActivity instance, DetailNewsViewModel viewModel) {
        // Writes directly into the package-visible field, so viewModel4 cannot be made private.
        instance.viewModel4 = viewModel;
    }
}
