/*
 * Backs the sub-topic screen. It makes no requests, so onSuccess does nothing. It only forwards
 * dial to the navigator and closeActivity to the stored activity, which setActivity must set
 * first.
 */
package com.brarano.driver.ui.supportChild;

import android.app.Activity;

import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.ui.base.BaseViewModel;

public class SupportChildViewModel extends BaseViewModel<SupportChildView> {
    Activity activity;

    public SupportChildViewModel(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onSuccess(Object result, int API) {

    }

    public void closeActivity() {
        activity.finish();
    }

    public void dial() {
        getNavigator().openDialer();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
