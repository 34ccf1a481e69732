/*
 * Supplies ForgetPasswordViewModel instances, each built from the shared DataManager.
 */
package com.brarano.driver.ui.forgetPassword;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPasswordModule {

    @Provides
    ForgetPasswordViewModel provideForgetPasswordViewModel(DataManager dataManager) {
        return new ForgetPasswordViewModel(dataManager);
    }
}
