/*
 * Supplies the splash screen's GoogleApiAvailability for Dagger by asking SplashModule for it,
 * through the static helper or on each get() call.
 */
package com.brarano.driver.ui.splash;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleApiAvailabilityFactory implements Factory<GoogleApiAvailability> {
    public static GoogleApiAvailability provideInstance(SplashModule module) {

        // checkNotNull throws with this message if the module returns null, so injection fails
        // instead of leaving the field null.
        return Preconditions.checkNotNull(module.provideGoogleApiAvailability(), "Cannot return null from a non-@Nullable @Provides method");

    }

    private final SplashModule module;

    public GoogleApiAvailabilityFactory(SplashModule module) {
        this.module = module;
    }

    @Override
    public GoogleApiAvailability get() {
        return provideInstance(module);
    }
}
