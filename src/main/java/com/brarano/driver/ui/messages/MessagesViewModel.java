/*
 * View model for the messages screen; BaseViewModel holds the data manager, and setActivity stores
 * the screen for later use.
 */
package com.brarano.driver.ui.messages;

import android.app.Activity;

import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.ui.base.BaseViewModel;

public class MessagesViewModel extends BaseViewModel<MessagesActivity> {

    Activity activity;

    public MessagesViewModel(DataManager dataManager) {
        super(dataManager);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
