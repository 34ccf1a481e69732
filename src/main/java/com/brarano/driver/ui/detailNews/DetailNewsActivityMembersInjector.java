/*
 * Sets the activity's view model field to an instance taken from a provider whenever Dagger
 * injects a DetailNewsActivity.
 */
package com.brarano.driver.ui.detailNews;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailNewsActivityMembersInjector implements MembersInjector<DetailNewsActivity> {
    public static void injectViewModel(DetailNewsActivity instance, DetailNewsViewModel viewModel) {
        // Writes directly into the package-visible field, so viewModel cannot be made private.
        instance.viewModel = viewModel;
    }

    private final Provider<DetailNewsViewModel> viewModelProvider;

    public DetailNewsActivityMembersInjector(Provider<DetailNewsViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(DetailNewsActivity instance) {
        // A fresh value is taken from the provider on each injection.
        injectViewModel(instance, viewModelProvider.get());
    }
}
