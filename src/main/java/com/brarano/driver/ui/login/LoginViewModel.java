/*
 * Sits between the login screen and the API. It queues login requests with itself as the callback
 * receiver, then turns results into navigator calls or alert dialogs. A response whose settings
 * report success goes to onLoginSuccess, and a rejected one shows the server's message. Click
 * handlers forward straight to the navigator.
 */
package com.brarano.driver.ui.login;

import android.app.Activity;
import android.content.Context;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.AnalyticsLogger;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;

import java.util.HashMap;

import retrofit2.Response;

public class LoginViewModel extends BaseViewModel<LoginView> {

    /**
     * Must be set through setActivity before any callback or failed login call, because every
     * dialog here reads resources from it.
     */
    Activity activity;

    public LoginViewModel(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * Any exception while reading the body, including a null body, falls into the catch and shows
     * the generic problem alert.
     */
    @Override
    public void onSuccess(Object response, int requestCode) {
        setLoading(false);
        try {
            BaseResponse baseResponse = ((Response<BaseResponse>) response).body();
            if (baseResponse.getSettings().isSuccess()) {

                setLoading(false);
                getNavigator().onLoginSuccess(baseResponse);

            } else {
                DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention),
                        baseResponse.getSettings().getMessage(), activity.getResources().getString(R.string.ok),
                        null);
            }
        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention),
                    activity.getResources().getString(R.string.problem), null, null);
            e.printStackTrace();
        }
    }

    /**
     * Every error logs the failed-login event and clears loading. Request code 3 with error code
     * 1001 shows an OK/cancel dialog whose OK calls loginForced and whose cancel does nothing.
     * Request code 0 shows the message through the navigator, and anything else goes to
     * BaseViewModel.
     */
    @Override
    public void onError(String message, int requestCode, int errorCode) {
        AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.loginFailedEvent);
        setLoading(false);
        if (requestCode == 3 && errorCode == 1001) {
            DialogUtils.showTwoButtonDialog(activity, activity.getResources().getString(R.string.login_error_3_title), activity.getResources().getString(R.string.btn_ok),
                    activity.getResources().getString(R.string.btn_cancel), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            getNavigator().loginForced();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else if (requestCode == 0) {
            getNavigator().showMessage(message);
        } else
            super.onError(message, requestCode, errorCode);

    }

    /**
     * Loading is raised after the call is queued, and onSuccess and onError both clear it. If
     * building or queuing the call throws, a not_can_call alert is shown instead.
     */
    public void login(ICallApi api, Context mContext, HashMap<String, String> map) {
        try {
            RequestCallback requestCallback = new RequestCallback(mContext, true, api, getDataManager(), 1001, this);
            api.login(map).enqueue(requestCallback);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention),
                    activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    public void onForgetPasswordClick() {
        getNavigator().openForgetPassword();
    }

    public void onRegisterClick() {
        getNavigator().openRegister();
    }

    public void onPasswordToggleClick() {
        getNavigator().setupPasswordToggle();
    }

    public void onPrivacyPolicyClick() {
        getNavigator().openPrivacyPolicy();
    }

    public void onLoginClick() {
        getNavigator().attemptLogin();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
