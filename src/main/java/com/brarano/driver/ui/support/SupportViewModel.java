/*
 * Loads the support topic list and reports it to the screen. fetchSupportList enqueues the request
 * with a RequestCallback tagged 1020, with this view model as listener. onSuccess later casts the
 * response, checks the settings flag, and passes a non-empty data list to the navigator's
 * showSupportTopics. setActivity must be called first, because the error dialogs and closeActivity
 * use the stored activity.
 */
package com.brarano.driver.ui.support;

import android.app.Activity;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.SupportCabResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class SupportViewModel extends BaseViewModel<SupportView> {
    /**
     * Used for error dialogs and for finishing the screen. It is null until setActivity is called.
     */
    Activity activity;

    public SupportViewModel(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onSuccess(Object getResponse, int API) {

        try {

            // The unchecked cast assumes every call routed here returns this body type. Any other
            // type throws ClassCastException, which the catch below turns into an alert.
            Response<BaseResponse<SupportCabResponse>> response = (Response<BaseResponse<SupportCabResponse>>) getResponse;
            BaseResponse<SupportCabResponse> baseResponse = response.body();
            // A missing body or an unsuccessful settings flag ends here quietly, with no message
            // to the user.
            if (baseResponse == null || !baseResponse.getSettings().isSuccess()) {
                return;
            }

            // Only the callback tagged 1020 in fetchSupportList is handled. Other tags are
            // ignored.
            if (API == 1020) {
                List<SupportCabResponse> supportData = baseResponse.getData();

                // A null or empty data list also leaves the screen unchanged.
                if (supportData != null && !supportData.isEmpty() && supportData.size() > 0) {
                    getNavigator().showSupportTopics(supportData);
                }
            }

        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.problem), null, null);
            e.printStackTrace();
        }
    }

    public void fetchSupportList(ICallApi service, SupportActivity supportActivity, HashMap<String, String> params) {
        try {
            RequestCallback callback = new RequestCallback(supportActivity, true, service, getDataManager(), 1020, this);
            service.getSupportList(params).enqueue(callback);
            // Loading is flagged only after a successful enqueue, so an exception from enqueue
            // never sets it.
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();

        }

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
