/*
 * Fetches pages of the driver's rides and forwards them to the view. loadRides queues the request
 * with a callback tagged 1017 that has this model as listener, and onSuccess unpacks the reply and
 * calls the navigator's showRides. setActivity must have been called before either error path
 * runs, since both dialogs use that activity.
 */
package com.brarano.driver.ui.notifylist;

import android.app.Activity;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.MyRidesResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class NotifyListViewModel extends BaseViewModel<NotifyListView> {

    /**
     * Context for the error dialogs, set through setActivity. It is separate from the activity
     * argument of loadRides.
     */
    Activity activity;

    public NotifyListViewModel(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * Expects obj to be a retrofit Response whose body is a BaseResponse. A null body, an
     * unsuccessful settings flag, another request code, or a null or empty list all end without
     * calling the view. A failed cast or other exception shows the problem dialog.
     */
    @Override
    public void onSuccess(Object obj, int requestCode) {
        Response resp = (Response) obj;
        BaseResponse baseResponse = (BaseResponse) resp.body();
            if (baseResponse != null){
                try {
                    if (baseResponse.getSettings().isSuccess()) {
                        if (requestCode == 1017) {
                            List<MyRidesResponse> long_ride= (List<MyRidesResponse>) baseResponse.getData();
                            if (long_ride != null && !long_ride.isEmpty()) {
                                if(long_ride.size()>0) {
                                    getNavigator().showRides(long_ride);
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.problem),
                            null,null);
                    e.printStackTrace();
                }
        }

    }


    public void loadRides(ICallApi api, NotifyListActivity activity, HashMap<String,String> params){
        try {
            RequestCallback callback = new RequestCallback(activity,true,api,getDataManager(),
                    1017, this);
            // Queued asynchronously, so the result reaches onSuccess after this method returns.
            // Loading is flagged once the call is queued.
            api.getListRides(params).enqueue(callback);
            setLoading(true);
        }catch (Exception e){
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call),
                    null,null);
            e.printStackTrace();
        }
    }

    public void setActivity(Activity activity){
        this.activity=activity;
    }
}
