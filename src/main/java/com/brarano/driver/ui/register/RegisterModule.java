/*
 * Dagger module whose provider method builds a new RegisterViewModel from the supplied DataManager
 * on each call.
 */
package com.brarano.driver.ui.register;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {
    @Provides
    RegisterViewModel provideRegisterViewModel(DataManager manager){
        return new RegisterViewModel(manager);
    }
}
