package com.brarano.driver.ui.splash;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.MembersInjector;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
    public static void injectViewModel(SplashActivity instance, SplashViewModel splashViewModel) {
        instance.splashViewModel = splashViewModel;
    }

    public static void injectGoogleApiAvailability(SplashActivity instance, GoogleApiAvailability googleApiAvailability) {
        instance.googleApiAvailability = googleApiAvailability;
    }


}
