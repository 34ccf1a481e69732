/*
 * View model for the about screen that sends no requests; both callbacks are empty, so unlike the
 * base class they do not clear the loading flag.
 */
package com.brarano.driver.ui.about;

import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.ui.base.BaseViewModel;

public class AboutViewModel extends BaseViewModel {

    public AboutViewModel(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onSuccess(Object obj, int requestCodeType) {
    }

    @Override
    public void onError(String message, int requestCodeType, int code) {
    }
}
