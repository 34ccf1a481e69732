/*
 * Dagger module that builds a new support-message view model around the shared DataManager each
 * time one is requested.
 */
package com.brarano.driver.ui.sendToMessageSupport;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class SendToMessageSupportModule {
    @Provides
    SendToMessageSupportViewModel provideSendToMessageSupportViewModel(DataManager dataManager) {
        return new SendToMessageSupportViewModel(dataManager);
    }
}
