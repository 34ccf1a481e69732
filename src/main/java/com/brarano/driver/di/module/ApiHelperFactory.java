/*
 * Dagger-style factory exposing DriverPreferences as a DriverPreferenceStore: get() pulls a
 * DriverPreferences from the provider on each call and passes it through
 * AppModule.provideApiHelper.
 */
package com.brarano.driver.di.module;

import com.brarano.driver.preferences.DriverPreferenceStore;
import com.brarano.driver.preferences.DriverPreferences;

import javax.inject.Provider;

public final class ApiHelperFactory implements dagger.internal.Factory<DriverPreferenceStore> {
    private final AppModule module;

    private final Provider<DriverPreferences> applicationProvider;

    public ApiHelperFactory(
            AppModule module, Provider<DriverPreferences> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DriverPreferenceStore get() {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // keeping the non-null contract of the @Provides method.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideApiHelper(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiHelperFactory create(
            AppModule module, Provider<DriverPreferences> applicationProvider) {
        return new ApiHelperFactory(module, applicationProvider);
    }

}
