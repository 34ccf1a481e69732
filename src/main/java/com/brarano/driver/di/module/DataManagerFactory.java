/*
 * Dagger-style factory for DataManager: get() asks contextProvider for an AppDataManager on each
 * call and returns it through AppModule.provideDataManager, whose result is checked for null.
 */
package com.brarano.driver.di.module;

import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.appdata.DataManager;

import javax.inject.Provider;

public final class DataManagerFactory implements dagger.internal.Factory<DataManager> {
    private final AppModule module;

    private final Provider<AppDataManager> contextProvider;

    public DataManagerFactory(
            AppModule module, Provider<AppDataManager> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DataManager get() {
        // A null result raises NullPointerException with this message instead of reaching the
        // caller.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideDataManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataManagerFactory create(
            AppModule module, Provider<AppDataManager> contextProvider) {
        return new DataManagerFactory(module, contextProvider);
    }

}
