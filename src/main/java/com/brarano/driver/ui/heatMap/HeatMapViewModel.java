/*
 * Sends the heat-map request and routes its reply back to the screen. requestHeatMap enqueues the
 * call with request code 1031, and onSuccess checks that code before passing the data to
 * onRequestsLoaded. The activity field is used only for error dialogs.
 */
package com.brarano.driver.ui.heatMap;

import android.app.Activity;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.HeatMapRequest;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class HeatMapViewModel extends BaseViewModel<HeatMapView> {
    /**
     * Both error paths read resources from this field, so it must be non-null before a failure
     * occurs.
     */
    Activity activity;


    public HeatMapViewModel(DataManager dataManager) {
        super(dataManager);
    }


    @Override
    public void onSuccess(Object response, int requestCode) {
        // A response that is not a retrofit Response, or a null body, lands in the catch and shows
        // the problem alert.
        try {
            BaseResponse baseResponse = (BaseResponse) ((Response) response).body();
            // This code must match the one given to RequestCallback in requestHeatMap, and replies
            // with other codes are ignored.
            if (requestCode == 1031) {
                ArrayList<HeatMapRequest> data = baseResponse.getData();
                getNavigator().onRequestsLoaded(data);
            }
        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.problem), null, null);
            e.printStackTrace();
        }
    }


    public void requestHeatMap(ICallApi api, HeatMapActivity activity, HashMap<String,String> data) {
        try {
            // The callback gets the activity parameter, while error dialogs use the field.
            // setLoading(true) runs only after the call is enqueued.
            RequestCallback request = new RequestCallback(activity, true, api, getDataManager(), 1031, this);
            api.getHeatMap(data).enqueue(request);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }
}
