/*
 * Fills ListNewsActivity's injected viewModel field. injectMembers takes one instance from the
 * provider and assigns it through the static injectViewModel. This has to happen before onCreate,
 * which calls methods on that field.
 */
package com.brarano.driver.ui.listNews;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ListNewsActivity_MembersInjector implements
        MembersInjector<ListNewsActivity> {

    public static void injectViewModel(ListNewsActivity instance,
                                       ListNewsViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    private final Provider<ListNewsViewModel> viewModelProvider;

    public ListNewsActivity_MembersInjector(Provider<ListNewsViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(ListNewsActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }
}
