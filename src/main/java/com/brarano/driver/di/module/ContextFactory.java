/*
 * Dagger-style factory for Context: get() takes the Application from its provider and returns it
 * through AppModule.provideContext.
 */
package com.brarano.driver.di.module;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

public final class ContextFactory implements dagger.internal.Factory<Context> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public ContextFactory(
            AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        // Throws NullPointerException with this message if provideContext yields null.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideContext(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static helper equivalent to calling the constructor.
     */
    public static ContextFactory create(
            AppModule module, Provider<Application> applicationProvider) {
        return new ContextFactory(module, applicationProvider);
    }

}
