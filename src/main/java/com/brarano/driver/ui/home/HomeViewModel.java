/*
 * Fetches the driver's balance and hands it to the screen. requestBalance enqueues the call with
 * request code 1055. On that code, onSuccess reads the first data item as a PaymentPriceResponse
 * and passes its amount to showBalance. The activity field, set through setActivity, is used only
 * for error dialogs.
 */
package com.brarano.driver.ui.home;

import android.app.Activity;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.PaymentPriceResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.base.BaseViewModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class HomeViewModel extends BaseViewModel<HomeView> {
    Activity activity;


    public HomeViewModel(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        try {
            Response result = (Response)response;
            BaseResponse baseResponse = (BaseResponse)result.body();
            // This code must match the one given to RequestCallback in requestBalance, and other
            // codes are ignored.
            if (requestCode == 1055) {
                List data = ((BaseResponse)result.body()).getData();
                // An empty data list, or a first item of another type, throws here and shows the
                // problem alert.
                this.getNavigator().showBalance(((PaymentPriceResponse)data.get(0)).getvAmount());
            }
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.problem), null, null);
            e.printStackTrace();
        }
    }

    public void requestBalance(ICallApi api, BaseActivity activity, HashMap<String,String> data) {
        try {
            // The callback gets the activity parameter, while error dialogs use the field.
            // setLoading(true) runs only once the call is enqueued.
            RequestCallback request = new RequestCallback(activity, false, api, this.getDataManager(), 1055, this);
            api.getBalance(data).enqueue(request);
            this.setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
