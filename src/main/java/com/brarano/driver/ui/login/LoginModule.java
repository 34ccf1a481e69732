/*
 * Tells Dagger how to build LoginViewModel: each request constructs a new one around the supplied
 * DataManager.
 */
package com.brarano.driver.ui.login;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    @Provides
    LoginViewModel provideLoginViewModel(DataManager dataManager) {
        return new LoginViewModel(dataManager);
    }
}
