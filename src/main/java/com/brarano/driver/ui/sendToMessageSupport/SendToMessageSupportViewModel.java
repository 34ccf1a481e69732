/*
 * Sends a support message and closes the screen on success. sendSupportRequest enqueues the API
 * call with a RequestCallback tagged 1021 and turns loading on. onSuccess finishes the stored
 * activity only when that tag comes back with a success flag. setActivity must run before a reply
 * arrives, since onSuccess and closeScreen use the field.
 */
package com.brarano.driver.ui.sendToMessageSupport;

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

public class SendToMessageSupportViewModel extends BaseViewModel<SendToMessageSupportView> {

    Activity activity;

    public SendToMessageSupportViewModel(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        Response<BaseResponse> baseResponse = (Response<BaseResponse>) response;
        BaseResponse body = baseResponse.body();
        // A null body or a non-success setting leaves the screen open, and nothing further happens
        // here.
        if (body != null) {
            //check success response:
            if (body.getSettings().isSuccess()) {
                // support message sent
                if (requestCode == 1021) {
                    // Blanking the static ride id stops the next support message from attaching
                    // this ride.
                    SendToMessageSupportActivity.rideRequestId = "";
                    activity.finish();
                }

            }
        }
    }

    public void sendSupportRequest(ICallApi api, SendToMessageSupportActivity activiy, HashMap<String, String> map) {

        try {

            RequestCallback requestCallback = new RequestCallback(activiy, true, api, getDataManager(), 1021, this);
            api.setSupportTopic(map).enqueue(requestCallback);
            this.setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    public void closeScreen() {
        activity.finish();
    }

    public void submitMessage() {
        // Delegates to the activity, which owns the input views and builds the request map.
        getNavigator().sendMessage();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
