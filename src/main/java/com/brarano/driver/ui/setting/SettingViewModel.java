/*
 * Runs the settings screen's three network calls and routes their replies. Each request method
 * enqueues an ICallApi call with a RequestCallback carrying a request code: 1019 for logout, 1029
 * for about, 1049 for languages. onSuccess and onError branch on that code and call back into the
 * navigator, or directly into the SettingActivity stored by setActivity. setActivity must
 * therefore be called before any reply arrives.
 */
package com.brarano.driver.ui.setting;

import android.app.Activity;
import android.databinding.ObservableField;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.AboutResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.base.BaseViewModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class SettingViewModel extends BaseViewModel<SettingView> {

    BaseActivity activity;

    public SettingViewModel(DataManager dataManager) {
        super(dataManager);
    }

    public final ObservableField<String> observableText = new ObservableField<>();

    @Override
    public void onSuccess(Object response, int requestCode) {
        Response<BaseResponse> baseResponse = (Response<BaseResponse>) response;
        BaseResponse body = baseResponse.body();

        // The request code given to RequestCallback selects the branch here; an unknown code is
        // ignored.
        switch (requestCode) {
            case 1019: // Logout
                // Logout counts as done for any reply that reaches onSuccess; the body is not
                // checked.
                getNavigator().onLogoutSuccess();
                break;

            case 1029: // About
                // A missing or empty data list counts as failure and shows the server's settings
                // message. Otherwise only the first entry is opened, and the cast to
                // SettingActivity requires the stored activity to be one.
                List aboutData = body.getData();
                if (aboutData == null || aboutData.isEmpty()) {
                    ((SettingActivity) activity).showAboutError(body.getSettings().getMessage());
                    break;
                }
                ((SettingActivity) activity).openAboutPage((AboutResponse) aboutData.get(0));
                break;

            case 1049: // Language list
                List languages = body.getData();
                // Languages go to the navigator only when the list has entries. Otherwise an
                // OK-only dialog shows the message from the response settings.
                if (languages != null && !languages.isEmpty() && languages.size() > 0) {
                    getNavigator().onLanguagesLoaded(languages);
                } else {
                    DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), body.getSettings().getMessage(), activity.getResources().getString(R.string.pop_up_ok), null);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onError(String error, int errorCode, int source) {
        // About failures go to showAboutError so the About button's spinner stops; other sources
        // fall back to the base handling.
        if (1029 == source) {
            ((SettingActivity) activity).showAboutError(error);
        } else {
            super.onError(error, errorCode, source);
        }
    }

    /**
     * The activity for the callback is passed in separately. The stored field is used only to
     * build the error dialog if enqueuing throws.
     */
    public void requestAbout(ICallApi api, BaseActivity activity, HashMap<String, String> map) {
        try {
            RequestCallback requestCallback = new RequestCallback(activity, true, api, getDataManager(), 1029, this);
            api.getAbout(map).enqueue(requestCallback);
            // Loading is set only after enqueue returns, so an exception leaves it unchanged.
            this.setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }

    }

    public void requestLogout(ICallApi api, Activity activity, HashMap<String, String> map) {
        try {
            RequestCallback requestCallback = new RequestCallback(activity, true, api, getDataManager(), 1019, this);
            api.getLogOutRequest(map).enqueue(requestCallback);
            this.setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    public void requestLanguages(ICallApi api, SettingActivity activity, HashMap<String, String> map) {
        try {
            RequestCallback requestCallback = new RequestCallback(activity, true, api, getDataManager(), 1049, this);
            api.getTypeLanguageList(map).enqueue(requestCallback);
            this.setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    /**
     * Forwards to the stored activity, so this also needs setActivity to have run first.
     */
    public void onBackPressed() {
        activity.onBackPressed();
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }
}
