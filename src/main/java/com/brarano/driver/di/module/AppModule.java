/*
 * Dagger bindings for app-wide objects: the Application serves as Context, AppDataManager as
 * DataManager and DriverPreferences as DriverPreferenceStore, each cached once per component by
 * @Singleton.
 */
package com.brarano.driver.di.module;

import android.app.Application;
import android.content.Context;

import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.preferences.DriverPreferenceStore;
import com.brarano.driver.preferences.DriverPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    @Provides
    @Singleton
    Context provideContext(Application application) {
        return application;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager mAppDataManager){
        return mAppDataManager;
    }

    /**
     * Unscoped, so it is called on every lookup, but the value is a constant preference file name.
     */
    @Provides
    String providePreferenceName() {
        return "fanava_driver_pref";
    }


    @Provides
    @Singleton
    DriverPreferenceStore provideApiHelper(DriverPreferences driverPreferences) {
        return driverPreferences;
    }


}
