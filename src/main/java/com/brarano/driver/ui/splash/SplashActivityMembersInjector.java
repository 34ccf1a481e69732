/*
 * Fills SplashActivity's two injected fields, the view model and GoogleApiAvailability, taking one
 * value from each provider per injectMembers call. The static methods let a generated component
 * assign a single field directly without a provider. The fields are package-private, which is why
 * this class sits in the same package as the activity.
 */
package com.brarano.driver.ui.splash;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
    public static void injectViewModel(SplashActivity instance, SplashViewModel splashViewModel) {
        instance.splashViewModel = splashViewModel;
    }

    public static void injectGoogleApiAvailability(SplashActivity instance, GoogleApiAvailability googleApiAvailability) {
        instance.googleApiAvailability = googleApiAvailability;
    }

    private final Provider<SplashViewModel> splashViewModelProvider;

    private final Provider<GoogleApiAvailability> googleApiAvailabilityProvider;

    public SplashActivityMembersInjector(Provider<SplashViewModel> splashViewModelProvider, Provider<GoogleApiAvailability> googleApiAvailabilityProvider) {
        this.splashViewModelProvider = splashViewModelProvider;
        this.googleApiAvailabilityProvider = googleApiAvailabilityProvider;
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        injectViewModel(instance, splashViewModelProvider.get());
        injectGoogleApiAvailability(instance, googleApiAvailabilityProvider.get());
    }

}
