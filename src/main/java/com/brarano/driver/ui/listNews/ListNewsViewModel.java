/*
 * Sends the driver news request with code 1050 and turns a successful response into one showNews
 * call. fetchNews builds a RequestCallback that points back to this view model, enqueues the call
 * and raises the loading flag. When the response arrives, onSuccess checks the body and the
 * success flag, then routes by request code. The activity given to setActivity hosts the alert
 * dialogs.
 */
package com.brarano.driver.ui.listNews;

import android.app.Activity;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.MyNewsResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Fetches the news list and hands the results to the view.
 */
public class ListNewsViewModel extends BaseViewModel<ListNewsView> {
    /**
     * Set through setActivity and used only to build alert dialogs.
     */
    Activity activity;

    public ListNewsViewModel(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        // A null body is ignored without any message, and so is a response that is not successful.
        // RequestCallback hands on neither: it calls onSuccess only for a body whose success is "1".
        BaseResponse baseResponse = (BaseResponse) ((Response) response).body();
        if (baseResponse != null) {
            try {
                if (baseResponse.getSettings().isSuccess()) {
                    switch (requestCode) {
                        // Must match the request code that fetchNews passes to RequestCallback.
                        case 1050:
                            List<MyNewsResponse> rides = baseResponse.getData();
                            // An empty list still reaches showNews, so the view drops its previous
                            // rows.
                            if (rides != null && !rides.isEmpty() && rides.size() > 0) {
                                getNavigator().showNews(rides);
                            } else {
                                getNavigator().showNews(new ArrayList<MyNewsResponse>());
                            }
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {

                // Reached when the settings or the navigator is null or showNews throws, for
                // example. It needs the activity set, because the alert is built from its
                // resources.
                DialogUtils.showAlertDialog(activity, activity.getResources()
                        .getString(R.string.text_attention), activity
                        .getResources().getString(R.string.problem), null, null);
                e.printStackTrace();
            }
        }

    }

    /**
     * Loading is flagged only after enqueue succeeds. The error alert uses the field set by
     * setActivity, not the activity parameter.
     */
    public void fetchNews(ICallApi api, ListNewsActivity activity, HashMap<String, String> requestBody) {
        try {
            RequestCallback requestCallback = new RequestCallback(activity, true, api, getDataManager(), 1050, this);
            api.getListNews(requestBody).enqueue(requestCallback);
            setLoading(true);
        } catch (Exception e) {

            DialogUtils.showAlertDialog(this.activity, this.activity.getResources()
                    .getString(R.string.text_attention), this.activity
                    .getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

}
