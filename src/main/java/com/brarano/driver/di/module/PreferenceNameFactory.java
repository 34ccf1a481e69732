/*
 * Dagger-style factory returning the preference file name from AppModule.providePreferenceName,
 * null-checked with a NullPointerException on failure.
 */
package com.brarano.driver.di.module;

public final class PreferenceNameFactory implements dagger.internal.Factory<String> {
    private final AppModule module;

    public PreferenceNameFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.providePreferenceName(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor; no providers are needed since the name has no dependencies.
     */
    public static PreferenceNameFactory create(AppModule module) {
        return new PreferenceNameFactory(module);
    }

}
