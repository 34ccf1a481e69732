/*
 * Loads one ride's details for the driver screen and turns them into display strings.
 * fetchRideDetails queues the request with code 1004; onSuccess checks that code, takes the first
 * record, fills the observable fields with formatted amounts and times, and hands the record to
 * the navigator to draw the map. The record is kept in rideDetails so the activity can dial the
 * passenger, and the ride id is kept for the support chat. setActivity must be called before any
 * reply, since every branch uses the activity for resources or dialogs.
 */
package com.brarano.driver.ui.detailRide;

import android.app.Activity;
import android.databinding.ObservableField;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.data.model.api.RideDetailsResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.init.CurrencyFormatter;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;
import com.brarano.driver.ui.sendToMessageSupport.SendToMessageSupportActivity;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class DetailRideViewModel extends BaseViewModel<DetailRideNavigator> {

    /**
     * Observable strings for data binding; each is set only after a successful reply.
     */
    public final ObservableField<String> vehicleName = new ObservableField<>();
    public final ObservableField<String> fareTotal = new ObservableField<>();
    public final ObservableField<String> discount = new ObservableField<>();
    public final ObservableField<String> fare = new ObservableField<>();
    public final ObservableField<String> acceptedAt = new ObservableField<>();
    public final ObservableField<String> rideTime = new ObservableField<>();
    public final ObservableField<String> crnNumber = new ObservableField<>();
    Activity activity;
    /**
     * Null until a valid reply arrives; read by the activity when dialling.
     */
    RideDetailsResponse rideDetails;
    private String requestId;

    public DetailRideViewModel(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onSuccess(Object response, int responseCode) {
        try {
            // A failed cast or a null body lands in the outer catch and shows the general problem
            // dialog.
            BaseResponse baseResponse = (BaseResponse) ((Response) response).body();
            // ride details request code
            if (responseCode == 1004) {
                // Reached only for code 1004; a reply with any other code falls through with no
                // effect.
                List responseObject = baseResponse.getData();
                // Needs at least one record and a success flag of 1, compared ignoring case;
                // otherwise the server's own message is shown with an OK button.
                if (responseObject != null && !responseObject.isEmpty() && responseObject.size() > 0
                        && baseResponse.getSettings().getSuccess().equalsIgnoreCase("1")) {

                    // Only the first record is used.
                    rideDetails = (RideDetailsResponse) responseObject.get(0);
                    try {
                        vehicleName.set(rideDetails.getvVehicleName());
                        fareTotal.set(CurrencyFormatter.format(rideDetails.getfTotalFarePayable(),
                                activity.getResources(), currency.get()));
                        // An empty discount is stored back as 0 so it formats as a zero amount; a
                        // null one throws here and goes to the data dialog.
                        if (rideDetails.getfRideDiscount().isEmpty()) {
                            rideDetails.setfRideDiscount("0");
                        }
                        discount.set(CurrencyFormatter.format(rideDetails.getfRideDiscount(),
                                activity.getResources(), currency.get()));
                        fare.set(CurrencyFormatter.format(rideDetails.getfRideFare(),
                                activity.getResources(), currency.get()));
                        acceptedAt.set(rideDetails.getDtRequestAcceptedAt());
                        rideTime.set(rideDetails.getRideTime());
                        crnNumber.set(rideDetails.getvCRNNumber());

                        // Runs last, after every field has been set.
                        getNavigator().showRideDetails(rideDetails);
                    } catch (Exception ex) {
                        DialogUtils.showAlertDialog(activity,
                                activity.getResources().getString(R.string.text_attention),
                                activity.getResources().getString(R.string.data_enter_incorrect)
                                , null, null);
                        ex.printStackTrace();
                    }
                } else {
                    DialogUtils.showAlertDialog(activity,
                            activity.getResources().getString(R.string.text_attention),
                            baseResponse.getSettings().getMessage(),
                            activity.getResources().getString(R.string.pop_up_ok),
                            null);
                }
            }
        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity,
                    activity.getResources().getString(R.string.text_attention),
                    activity.getResources().getString(R.string.problem)
                    , null, null);
            e.printStackTrace();
        }
    }

    public void fetchRideDetails(ICallApi api, DetailRideActivity view,
                  HashMap<String, String> params, String rideId) {
        try {
            // Kept for openSupportChat.
            this.requestId = rideId;
            // 1004 is the code onSuccess checks to recognise this reply.
            RequestCallback requestCallback = new RequestCallback(view,
                    true, api, getDataManager(), 1004, this);
            api.getRideDetailsRequest(params).enqueue(requestCallback);
            // Loading is turned on only after the call is queued; a throw before this skips it and
            // shows the cannot-call dialog.
            setLoading(true);
        } catch (Exception ex) {
            DialogUtils.showAlertDialog(this.activity,
                    activity.getResources().getString(R.string.text_attention),
                    activity.getResources().getString(R.string.not_can_call)
                    , null, null);
            ex.printStackTrace();
        }
    }

    public void openSupportChat() {
        // Passes the id through a static field; it is null if no fetch has run.
        SendToMessageSupportActivity.rideRequestId = requestId;
        getNavigator().openSupport();
    }

    public void callPassenger() {
        // The passenger's number comes with the ride details, so nothing is dialled before them.
        if (rideDetails != null)
            getNavigator().dialPassenger();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
