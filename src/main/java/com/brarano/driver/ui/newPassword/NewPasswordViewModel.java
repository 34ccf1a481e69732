/*
 * Sends the change-password request for the new-password screen and handles its reply.
 * requestPasswordChange enqueues the call with a RequestCallback that carries this view model and
 * the change-password request code, then turns loading on. The reply comes back in onSuccess. If
 * it succeeds, the navigator's onPasswordChanged runs and the server message is shown; if it
 * fails, the server message is shown with an OK button. The activity stored by setActivity
 * supplies every dialog and string, so it has to be set before any request.
 */
package com.brarano.driver.ui.newPassword;

import android.app.Activity;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;

import java.util.HashMap;

import retrofit2.Response;

public class NewPasswordViewModel extends BaseViewModel<NewPasswordView> {

    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public NewPasswordViewModel(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onSuccess(Object data, int requestCode) {
        try {

            // Expects a Retrofit Response wrapping a BaseResponse. Any other type throws
            // ClassCastException and a null body throws NullPointerException; both end in the
            // problem alert.
            final BaseResponse response = ((Response<BaseResponse>) data).body();

            if (response.getSettings().isSuccess()) {
                // 1046 is the request code of the change-password call
                if (requestCode == 1046) {
                    // The navigator is told first, so the new hash is saved before the message
                    // dialog appears.
                    getNavigator().onPasswordChanged();
                    DialogUtils.showAlertDialog(activity,
                            activity.getResources().getString(R.string.text_attention),
                            response.getSettings().getMessage(),
                            null,
                            null);
                }

            } else {
                // Any unsuccessful result lands here, whatever the request code.
                DialogUtils.showAlertDialog(activity,
                        activity.getResources().getString(R.string.text_attention),
                        response.getSettings().getMessage(),
                        activity.getResources().getString(R.string.ok), null);
            }

        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity,
                    activity.getResources().getString(R.string.text_attention),
                    activity.getResources().getString(R.string.problem), null, null);
            e.printStackTrace();
        }
    }

    public void requestPasswordChange(ICallApi api, NewPasswordActivity activity, HashMap<String, String> map) {
        try {
            // Passing this as the last argument is what lets the asynchronous reply reach
            // onSuccess with the code 1046.
            RequestCallback callback = new RequestCallback(activity,
                    true, api, getDataManager(),
                    1046,
                    this);
            api.changePassword(map).enqueue(callback);
            setLoading(true);
        } catch (Exception e) {
            // Uses the field set by setActivity, not the parameter of the same name.
            DialogUtils.showAlertDialog(this.activity,
                    this.activity.getResources().getString(R.string.text_attention),
                    this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }


    /**
     * Finishes whichever activity setActivity stored.
     */
    public void close() {
        this.activity.finish();
    }

    /**
     * Sends the submit action back to the screen, which validates the fields and then calls
     * requestPasswordChange.
     */
    public void submit() {
        getNavigator().onSubmit();
    }


}
