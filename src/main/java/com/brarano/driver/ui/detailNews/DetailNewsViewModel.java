/*
 * Requests one news item and fills its text fields from the reply. requestNewsDetail enqueues the
 * call tagged with code 1051, and onSuccess ignores any other code. A good reply sets the date,
 * body and title and then passes the image URL to the navigator. A failed reply shows the server's
 * message. setActivity must be called before the request, since every alert uses the stored
 * activity.
 */
package com.brarano.driver.ui.detailNews;

import android.app.Activity;
import android.databinding.ObservableField;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.DetailNewsResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DetailNewsViewModel extends BaseViewModel<DetailNewsView> {

    /**
     * The title, body and date fields take the values of the first item in the reply.
     */
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> body = new ObservableField<>();
    public final ObservableField<String> date = new ObservableField<>();

    /**
     * Supplies the context for alerts; it stays null until setActivity is called.
     */
    Activity activity;

    public DetailNewsViewModel(DataManager dataManager) {
        super(dataManager);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, int typeRequest) {
        try {
            Response res = (Response) response;
            BaseResponse responseServer = (BaseResponse) res.body();
            // news detail
            if (typeRequest == 1051) {
                List<DetailNewsResponse> detailNewsResponses = responseServer.getData();
                // The reply counts as good only if the data list is non-null and non-empty and the
                // settings success flag equals "1", ignoring case.
                if (detailNewsResponses != null && !detailNewsResponses.isEmpty() && detailNewsResponses.size() > 0 && responseServer.getSettings().getSuccess().equalsIgnoreCase("1")) {
                    try {
                        date.set(detailNewsResponses.get(0).getDtAdd());
                        body.set(detailNewsResponses.get(0).gettBody());
                        title.set(detailNewsResponses.get(0).getvTitle());
                        getNavigator().showNewsImage(detailNewsResponses.get(0).getvNewsImage());
                    } catch (Exception e) {
                        DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.data_enter_incorrect), null, null);
                        e.printStackTrace();
                    }
                } else {
                    // On any other outcome, the alert shows the server's own message with an OK
                    // button.
                    DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), responseServer.getSettings().getMessage(), activity.getResources().getString(R.string.pop_up_ok), null);
                }
            }
        } catch (Exception e) {
            // Covers exceptions outside the inner block, such as a failed cast or missing
            // settings.
            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.problem), null, null);
            e.printStackTrace();
        }
    }

    public void requestNewsDetail(ICallApi callApi, DetailNewsActivity activity, HashMap<String, String> postParameters) {
        try {
            // Code 1051 is the only code that onSuccess acts on.
            RequestCallback callback = new RequestCallback(activity, true, callApi, getDataManager(), 1051, this);
            Call<BaseResponse<DetailNewsResponse>> detailNewsCall = callApi.getDetailNews(postParameters);
            detailNewsCall.enqueue(callback);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    public void closeScreen() {
        getNavigator().closeScreen();
    }
}
