/*
 * Holds the bindable fields for the ride request screen and sends its accept, reject and
 * route-data calls. bindRideRequest copies one RideRequestResponse into observable fields and
 * tells the navigator whether to start the beating circle, and the coordinate getters parse the
 * same stored request. Each call enqueues a Retrofit request with a RequestCallback tagged 1005,
 * 1007 or 1043, and onSuccess and onError branch on that tag to change the ride status and call
 * back into the navigator. setActivity must run before binding or any dialog, since those use the
 * stored activity for resources and dialogs.
 */
package com.brarano.driver.ui.rideRequest;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableField;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.choice.CancelReasonDialog;
import com.brarano.driver.data.model.api.CancelReasonResponse;
import com.brarano.driver.data.model.api.RideRequestResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.AnalyticsLogger;
import com.brarano.driver.init.CurrencyFormatter;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class RideRequestViewModel extends BaseViewModel<RideRequestView> {

    public final ObservableField<String> sourceAddress = new ObservableField<>("");

    public final ObservableField<String> destinationAddress = new ObservableField<>("");
    public final ObservableField<String> destinationAddress2 = new ObservableField<>("");
    /**
     * The request bound last. It is null until bindRideRequest runs, and the coordinate getters
     * and the accept success step read it.
     */
    RideRequestResponse rideRequest;
    /**
     * Follows the second address text, while hasDestination2 follows the second longitude, so the
     * two can differ.
     */
    public final ObservableBoolean destination2Visible = new ObservableBoolean(false);
    public final ObservableInt waitType = new ObservableInt(0);
    public final ObservableBoolean sweepEnabled = new ObservableBoolean(false);
    public final ObservableBoolean waitTypeVisible = new ObservableBoolean(false);
    public final ObservableField<String> fare = new ObservableField<>("");
    public final ObservableField<String> estimatedTime = new ObservableField<>("");
    public final ObservableField<String> waitTypeTitle = new ObservableField<>("");
    public final ObservableField<String> waitTypeText = new ObservableField<>("");
    /**
     * Set from the second longitude; drawRoute reads it to decide whether to add the second
     * marker.
     */
    public final ObservableBoolean hasDestination2 = new ObservableBoolean(false);
    public final ObservableBoolean isB2b = new ObservableBoolean(false);
    /**
     * Set by setActivity and used for dialogs and string resources, so it must be set before
     * bindRideRequest or any request.
     */
    Activity activity;
    public final ObservableBoolean flag = new ObservableBoolean(false);

    public RideRequestViewModel(DataManager dataManager) {

        super(dataManager);

    }

    /**
     * Only onCancelled acts. The picked reason is sent as the rejection reason through rejectRide,
     * while onReasonChosen does nothing.
     */
    private void showCancelReasons(List<CancelReasonResponse> cancelReasons) {

        CancelReasonDialog cancelReasonDialog = new CancelReasonDialog();
        cancelReasonDialog.showCancelReasonDialog(activity, cancelReasons, new CancelReasonDialog.ReasonCallback() {
            @Override
            public void onReasonChosen(String reason, String text, String id) {
            }

            @Override
            public void onCancelled(String reason) {
                getNavigator().rejectRide(reason);
            }
        });

    }

    /**
     * Any exception in here, such as a body that is not a BaseResponse, shows the general problem
     * dialog.
     */
    @Override
    public void onSuccess(Object response, int type) {

        try {

            BaseResponse resp = (BaseResponse) ((Response) response).body();
            // 1007: reject, 1005: accept, 1043: map path data
            switch (type) {
                // Reject done: clear the ride status and close the screen.
                case 1007:
                    getDataManager().setActiveRideStatus("");
                    getNavigator().closeScreen();
                    break;
                // Accept done: the current ride id comes from the bound request, then the
                // navigator moves to the in-route screen.
                case 1005:
                    try {
                        AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.rideAcceptSucceedEvent);
                        getDataManager().setActiveRideStatus("DriverEnroute");
                        getDataManager().setCurrentRideId(rideRequest.getiRideRequestId());
                        getNavigator().openDriverInRoute();

                    } catch (Exception exception) {
                        DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.data_enter_incorrect), null, null);
                        exception.printStackTrace();
                    }
                    break;
                case 1043:
                    // The raw list is passed on unchecked as the path list.
                    ArrayList resultPathsArrayList = resp.getData();
                    getNavigator().drawRoutePath(resultPathsArrayList);
                    break;
            }

        } catch (Exception ex) {
            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.problem), null, null);
            ex.printStackTrace();
        }
    }

    /**
     * Every failure clears the active ride status first, whatever its type. Only accept failures
     * get their own dialog, whose OK and cancel both go home; other types go to the base handler.
     */
    @Override
    public void onError(String message, int statusCode, int requestType) {

        getDataManager().setActiveRideStatus("");
        if (requestType == 1005) {
            AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.rideAcceptFailedEvent);
            setLoading(false);
            try {
                DialogUtils.showAlertDialog(activity, "", message, activity.getResources().getString(R.string.pop_up_ok), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        getNavigator().openHome();
                    }

                    @Override
                    public void onCancel() {
                        getNavigator().openHome();
                    }
                });

            } catch (Exception exception) {
                DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.data_enter_incorrect), null, null);
                exception.printStackTrace();
            }
        } else {

            super.onError(message, statusCode, requestType);
        }
    }

    /**
     * setLoading(true) comes after the enqueue, so an enqueue that throws leaves loading off and
     * shows the call error instead.
     */
    public void acceptRequest(ICallApi api, Context context, HashMap<String, String> params) {

        try {
            RequestCallback call = new RequestCallback(context, true, api, getDataManager(), 1005, this);
            api.getAcceptRideRequest(params).enqueue(call);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();

        }


    }

    /**
     * Tagged 1043; the callback is built with the stored activity rather than the context
     * argument.
     */
    public void loadMapData(ICallApi api, RideRequestActivity context, HashMap<String, String> param) {

        try {

            RequestCallback call = new RequestCallback(activity, false, api, getDataManager(), 1043, this);

            api.getMapDriverData(param).enqueue(call);

            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();

        }

    }

    /**
     * Tagged 1007. If the enqueue fails, both dialog buttons do nothing, so the screen stays open.
     */
    public void rejectRequest(ICallApi api, Context context, HashMap<String, String> params) {

        try {
            RequestCallback call = new RequestCallback(context, false, api, getDataManager(), 1007, this);
            api.getRejectRideRequest(params).enqueue(call);

            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.not_can_call), null, new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }
            });
            e.printStackTrace();

        }
    }

    public void showMapPanel() {

        getNavigator().expandMap();
    }

    public RideRequestResponse getRideRequest() {

        return rideRequest;
    }

    /**
     * Parses the stored strings on each call. A null or non-numeric value throws, and drawRoute
     * catches it.
     */
    public LatLng getDestinationLatLng() {

        return new LatLng(Double.parseDouble(rideRequest.getdDestinationLatitude()), Double.parseDouble(rideRequest.getdDestinationLongitude()));
    }

    /**
     * Meaningful only when hasDestination2 is set.
     */
    public LatLng getDestination2LatLng() {

        return new LatLng(Double.parseDouble(rideRequest.getfDestinationLatitude2()), Double.parseDouble(rideRequest.getfDestinationLongitude2()));
    }

    public LatLng getSourceLatLng() {

        return new LatLng(Double.parseDouble(rideRequest.getdSourceLatitude()), Double.parseDouble(rideRequest.getdSourceLongitude()));
    }

    public void onFareDetailsClick() {

        getNavigator().collapseMap();
    }

    public void onAcceptClick() {

        this.getDataManager().setInProgressRideId("");
        getNavigator().acceptRide();
    }

    /**
     * A null or empty list shows nothing.
     */
    public void showCancelDialog() {

        List<CancelReasonResponse> cancelReasons = getNavigator().getCancelReasons();
        if (cancelReasons == null || cancelReasons.isEmpty() || cancelReasons.size() <= 0) {
        } else {
            showCancelReasons(cancelReasons);
        }

    }

    public void setActivity(Activity acti) {

        activity = acti;
    }

    /**
     * Copies the request into the fields in order. An exception stops the rest of the binding,
     * including the navigator call at the end, and shows the data error dialog. A null second
     * longitude throws at the hasDestination2 step.
     */
    public void bindRideRequest(RideRequestResponse extra, Resources res) {

        try {
            this.rideRequest = extra;
            sourceAddress.set(rideRequest.getvSourceAddress());
            destinationAddress.set(rideRequest.getvDestinationAddress());
            hasDestination2.set(!rideRequest.getfDestinationLongitude2().isEmpty());
            destinationAddress2.set(rideRequest.getvDestinationAddress2());
            fare.set(CurrencyFormatter.format(rideRequest.getfRideFare(), res, this.region.get()));
            estimatedTime.set(rideRequest.getiEstimatedTime());
            // vSweep "1" sets sweepEnabled, and null, empty or "0" clears it. Another number such
            // as "2" matches neither test, so the previous value stays. Non-numeric text throws.
            if (rideRequest.getvSweep() != null && !rideRequest.getvSweep().isEmpty() && Integer.parseInt(rideRequest.getvSweep()) == 1) {
                sweepEnabled.set(true);
            }
            if (rideRequest.getvSweep() == null || rideRequest.getvSweep().isEmpty() || Integer.parseInt(rideRequest.getvSweep()) == 0) {
                sweepEnabled.set(false);
            }
            // A non-empty wait title also parses vWaitType into waitType. Otherwise the title
            // falls back to a string resource, the row is hidden and waitType keeps its old value.
            if (rideRequest.getvWaitTypeTitle() != null && !rideRequest.getvWaitTypeTitle().isEmpty()) {
                waitTypeTitle.set(rideRequest.getvWaitTypeTitle());
                waitType.set(Integer.parseInt(rideRequest.getvWaitType()));
                waitTypeVisible.set(true);
            }
            if (rideRequest.getvWaitTypeTitle() == null || rideRequest.getvWaitTypeTitle().isEmpty()) {
                waitTypeTitle.set(activity.getResources().getString(R.string.stop_in_ride));
                waitTypeVisible.set(false);
            }
            if (rideRequest.getvDestinationAddress2() != null && !rideRequest.getvDestinationAddress2().isEmpty() && !rideRequest.getvDestinationAddress2().isEmpty()) {
                destination2Visible.set(true);
            }
            if (rideRequest.getvDestinationAddress2() == null || rideRequest.getvDestinationAddress2().isEmpty()) {
                destination2Visible.set(false);
            }
            isB2b.set(rideRequest.getIsB2b());
            // B2B requests start the beating circle; others call onNonB2bRequest.
            if (rideRequest.getIsB2b()) {
                getNavigator().startBeatingCircle();
            } else {
                getNavigator().onNonB2bRequest();
            }

        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.data_enter_incorrect), null, null);
            e.printStackTrace();

        }
    }

}
