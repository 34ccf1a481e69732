package com.brarano.driver.di.module;

public final class PreferenceNameFactory implements dagger.a.c_2<String> {
    private final AppModule module;

    public PreferenceNameFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return dagger.a.f.b(
                module.providePreferenceName(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PreferenceNameFactory create(AppModule module) {
        return new PreferenceNameFactory(module);
    }

}
