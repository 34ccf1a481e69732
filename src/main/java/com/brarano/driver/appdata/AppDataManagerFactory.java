/*
 * Builds AppDataManager objects for Dagger. The factory holds providers for the context and the
 * preference store. Each get pulls values from both providers and calls the injected constructor,
 * so it returns a new manager that is separate from the static one returned by getInstance.
 */
package com.brarano.driver.appdata;

import android.content.Context;

import com.brarano.driver.preferences.DriverPreferenceStore;

import dagger.internal.Factory;

public final class AppDataManagerFactory implements Factory<AppDataManager> {

    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<DriverPreferenceStore> preferenceStoreProvider;

    public AppDataManagerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<DriverPreferenceStore> newPreferenceStoreProvider) {
        this.contextProvider = contextProvider;
        this.preferenceStoreProvider = newPreferenceStoreProvider;
    }

    /**
     * A static shortcut that does the same as calling the constructor with the same two providers.
     */
    public static AppDataManagerFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<DriverPreferenceStore> newPreferenceStoreProvider) {
        return new AppDataManagerFactory(contextProvider, newPreferenceStoreProvider);
    }

    /**
     * The providers are asked again on every call, so whether two managers share a context or
     * store depends on how those providers are bound.
     */
    @Override
    public AppDataManager get() {
        return new AppDataManager(contextProvider.get(), preferenceStoreProvider.get());
    }
}
