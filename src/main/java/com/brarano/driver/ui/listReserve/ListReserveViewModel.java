/*
 * Sends the driver's reserve-list request and turns successful replies into calls on the screen's
 * ListReserveView. fetchReserves enqueues the call with request code 1038 and this view model as
 * the listener. onSuccess reads the body, and only when the server settings report success does it
 * switch on the code: 1038 hands the list to the screen and 1039 opens the in-route screen. The
 * activity set through setActivity is used only for error alerts, so it must be set before any
 * request.
 */
package com.brarano.driver.ui.listReserve;

import android.app.Activity;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.MyReserveResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class ListReserveViewModel extends BaseViewModel<ListReserveView> {
    Activity activity;

    public ListReserveViewModel(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        Response<BaseResponse<MyReserveResponse>> item = (Response<BaseResponse<MyReserveResponse>>) response;
        BaseResponse<MyReserveResponse> responseBody = item.body();
        // A null body, or settings that do not report success, ends here with no call to the
        // screen, so a refresh spinner keeps running.
        if (null != responseBody) {
            try {
                if (responseBody.getSettings().isSuccess()) {
                    switch (requestCode) {
                        // reserve list request
                        case 1038:
                            List<MyReserveResponse> data = responseBody.getData();
                            // An empty or null list reaches the view as an empty list, so the
                            // current list is cleared.
                            if (null != data && !data.isEmpty() && data.size() > 0) {
                                getNavigator().onReservesLoaded(data);
                            } else {
                                getNavigator().onReservesLoaded(new ArrayList<MyReserveResponse>());
                            }
                            break;
                        // start reserve request
                        case 1039:
                            getNavigator().openDriverInRoute();
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                // Any exception while reading the reply, such as a missing settings object, shows
                // the generic problem alert.
                DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.problem), null, null);
                e.printStackTrace();
            }

        }
    }

    public void fetchReserves(ICallApi session, ListReserveActivity listReserveActivity, HashMap<String, String> values) {

        try {
            // 1038 matches the reserve-list case in onSuccess, and this view model is the
            // listener.
            RequestCallback cb = new RequestCallback(listReserveActivity, true, session, getDataManager(), 1038, this);
            session.getListReserve(values).enqueue(cb);
            // Loading is flagged only after enqueue returns without throwing.
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.not_can_call), null, null);

            e.printStackTrace();
        }

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
