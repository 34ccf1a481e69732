package com.brarano.driver.ui.detailRide;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills viewModel. This must run before onCreate, which calls setNavigator and setActivity on it.
 */
public final class DetailRideActivity_MembersInjector implements MembersInjector<DetailRideActivity> {
    private final Provider<DetailRideViewModel> viewModelProvider;

    public DetailRideActivity_MembersInjector(Provider<DetailRideViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(DetailRideActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(DetailRideActivity instance, DetailRideViewModel viewModel) {
        // Writes the field directly from another class, so viewModel cannot be private.
        instance.viewModel = viewModel;
    }
}
