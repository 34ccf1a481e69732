/*
 * Dagger module that builds a new NewPasswordViewModel on the injected DataManager each time it is
 * asked.
 */
package com.brarano.driver.ui.newPassword;

import dagger.Module;
import dagger.Provides;

import com.brarano.driver.appdata.DataManager;

@Module
public class NewPasswordModule {

    @Provides
    NewPasswordViewModel provideViewModel(DataManager dataManager) {
        return new NewPasswordViewModel(dataManager);
    }
}
