/*
 * Dagger module giving the splash screen a new SplashViewModel built on the shared DataManager,
 * and GoogleApiAvailability's singleton instance.
 */
package com.brarano.driver.ui.splash;

import com.brarano.driver.appdata.DataManager;
import com.google.android.gms.common.GoogleApiAvailability;

import dagger.Provides;

@dagger.Module
public class SplashModule {

    @Provides
    SplashViewModel provideSplashViewModel(DataManager dataManager) {
        return new SplashViewModel(dataManager);
    }

    @Provides
    GoogleApiAvailability provideGoogleApiAvailability() {
        return GoogleApiAvailability.getInstance();
    }
}
