/*
 * Drives the passenger-on-board ride screen: button handlers and network methods send requests
 * through ICallApi, each tagged with a numeric type code. onSuccess switches on that code to
 * update the observable fields bound to the screen and to call back into the PassengerOnBoardView
 * navigator. The ride-details reply (1006) fills addresses, price text and payment state and, when
 * a fetch asked for it, opens one detail or fare view chosen by rideMode. setActivity must be
 * called before any reply or error arrives, since both read resources and show dialogs through
 * that activity.
 */
package com.brarano.driver.ui.passengerOnBoard;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.DriverTypePaymentResponse;
import com.brarano.driver.data.model.api.MapPathData;
import com.brarano.driver.data.model.api.RideDetailsResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.data.model.api.mpos.RequestMPOSResponse;
import com.brarano.driver.init.AnalyticsLogger;
import com.brarano.driver.init.CurrencyFormatter;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;
import com.brarano.driver.choice.CancelReasonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class PassengerOnBoardViewModel extends BaseViewModel<PassengerOnBoardView> {

    /**
     * Bound to the screen layout through data binding; the 1006 handler fills the three address
     * fields and priceText, which hold empty strings until then.
     */
    public final ObservableField<String> sourceAddress = new ObservableField<>("");
    public final ObservableField<String> destinationAddress = new ObservableField<>("");
    public final ObservableField<String> destinationAddress2 = new ObservableField<>("");
    public final ObservableField<String> priceText = new ObservableField<>("");
    public final ObservableField<String> paymentStatusText = new ObservableField<>("");
    public final ObservableField<String> statusText = new ObservableField<>("");
    /**
     * Set together with paymentStatusText in the 1006 handler from the payment type; stays 0 until
     * a known type arrives.
     */
    public final ObservableInt paymentColor = new ObservableInt();
    /**
     * Can be switched off again, after the payment-type block, by the arrived-destination check in
     * the same 1006 handler.
     */
    public final ObservableBoolean cashEnabled = new ObservableBoolean();
    public final ObservableBoolean hasSecondDestination = new ObservableBoolean();
    /**
     * These three flags change only together, in showPendingState and showActiveState; the initial
     * state shows the idle and active views and hides the pending one.
     */
    public final ObservableBoolean idleVisible = new ObservableBoolean(true);
    public final ObservableBoolean activeVisible = new ObservableBoolean(true);
    public final ObservableBoolean pendingVisible = new ObservableBoolean(false);
    /**
     * Set only by the 1006 handler; see the arrived-destination check there for how a "No" value
     * maps to true.
     */
    public final ObservableBoolean arrivedAtDestination = new ObservableBoolean(false);
    /**
     * rideMode is compared against these two values, and it starts at modeStart.
     */
    public final int modeStart = 1;
    public final int modeEnd = 2;

    /**
     * First element of the last successful 1006 reply; null until then, which
     * onFinishRideLongClick checks but onRouteClick passes through as is.
     */
    public RideDetailsResponse rideDetails;
    private String ridePriceText;
    /**
     * Payment type from the last changePaymentMethod call, read when the 1053 reply arrives.
     */
    private String paymentType;
    /**
     * Set via setActivity and used for resources, dialogs and preferences in onSuccess and in
     * every catch block; it is separate from the activity parameter each network method passes to
     * RequestCallback.
     */
    Activity activity;
    /**
     * True while a fetch that asked to show details awaits its 1006 reply; cleared once that reply
     * has picked a view.
     */
    private boolean rideDetailsPending = false;
    /**
     * View choice for the pending details reply, compared with
     * PassengerOnBoardActivity.MODE_ROUTE, modeStart and modeEnd.
     */
    private int rideMode = modeStart;

    /**
     * Hands the DataManager to BaseViewModel; getDataManager() later passes it to each
     * RequestCallback.
     */
    public PassengerOnBoardViewModel(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * Opens the payment-type dialog from CancelReasonDialog on the stored activity; cancelling
     * does nothing, and choosing an item forwards only its eid and title to the navigator,
     * dropping the description.
     */
    private void showPaymentMethods(List<DriverTypePaymentResponse> list) {
        final CancelReasonDialog feedbackDialog = new CancelReasonDialog();
        feedbackDialog.showPaymentTypeDialog(activity, list, new CancelReasonDialog.ReasonCallback() {
            @Override
            public void onCancelled(String text) {
            }

            @Override
            public void onReasonChosen(String eid, String title, String description) {
                getNavigator().onPaymentMethodSelected(eid, title);
            }
        });
    }


    /**
     * Casts data to a Retrofit Response, reads its BaseResponse body, then dispatches on Type, the
     * code each request method gave its RequestCallback; unlisted codes are ignored. Any exception
     * not caught inside a case, such as a failed cast, a null body or an empty list in the 1035
     * case, ends in a generic problem alert through the stored activity.
     */
    @Override
    public void onSuccess(Object data, int Type) {
        try {
            BaseResponse cabinResponse = ((Response<BaseResponse>) (data)).body();
            switch (Type) {
                case 1006: // ride details
                    List<RideDetailsResponse> responses = cabinResponse.getData();
                    // Errors inside the ride-details branch, such as a null settings object or
                    // payment type, get their own incorrect-data alert instead of the outer
                    // generic one.
                    try {
                        // Success needs a non-empty data list and a settings success value equal
                        // to "1", ignoring case; otherwise the server message is shown and no
                        // field changes.
                        if (responses == null || responses.isEmpty() || (responses.size() <= 0) || !cabinResponse.getSettings().getSuccess().equalsIgnoreCase("1")) {
                            DialogUtils.showAlertDialog(activity, "", cabinResponse.getSettings().getMessage(), activity.getResources().getString(R.string.pop_up_ok),null);
                        } else {
                            rideDetails = responses.get(0);
                            // Only a fetch started with showDetails true opens a view. Example:
                            // with a non-empty discount, modeEnd calls
                            // showDiscountedFare(discount, total payable, ride fare) and modeStart
                            // calls showFareBreakdown(total payable, ride fare). An empty discount
                            // calls showRideFareDetails. A mode that is neither MODE_ROUTE,
                            // modeStart nor modeEnd opens nothing but still clears the flag.
                            if (rideDetailsPending) {
                                if (rideMode == PassengerOnBoardActivity.MODE_ROUTE) {
                                    getNavigator().showRideDetails(rideDetails);
                                } else {
                                    if (!rideDetails.getfRideDiscount().equals("")) {
                                        if (rideMode == modeStart) {
                                            getNavigator().showFareBreakdown(rideDetails.getfTotalFarePayable(),rideDetails.getfRideFare());
                                        } else if (rideMode == modeEnd) {
                                            getNavigator().showDiscountedFare(responses.get(0).getfRideDiscount(), rideDetails.getfTotalFarePayable(),rideDetails.getfRideFare());
                                        }
                                    } else {
                                        getNavigator().showRideFareDetails(rideDetails);
                                    }
                                }
                                rideDetailsPending = false;
                            }
                            sourceAddress.set(rideDetails.getvSourceAddress());
                            destinationAddress.set(rideDetails.getvDestinationAddress());

                            // Without a second destination, the arrived flag is reset and the
                            // navigator is told to reset destinations and refresh ride info here,
                            // in addition to the updateRideInfo call at the end of this branch.
                            if (rideDetails.getvDestinationAddress2() == null || rideDetails.getvDestinationAddress2().isEmpty()) {
                                hasSecondDestination.set(false);
                                arrivedAtDestination.set(false);
                                getNavigator().resetDestinations();
                                getNavigator().updateRideInfo(rideDetails);
                            } else {
                                hasSecondDestination.set(true);
                            }
                            // Copies the second address in both cases, so a missing one leaves the
                            // field null or empty.
                            destinationAddress2.set(rideDetails.getvDestinationAddress2());
                            // Credit example: the text is ride_price, the formatted total and
                            // ride_price4 joined by single spaces; any other type ends with
                            // ride_price2, the cash string and ride_price3 instead. The amount is
                            // formatted using the locale string resource.
                            if (rideDetails.getePaymentType().equalsIgnoreCase("Credit")) {
                                String numberToFormat = CurrencyFormatter.formatPrice(rideDetails.getfTotalFarePayable(), activity.getResources(), activity.getResources().getString(R.string.locale));
                                ridePriceText = activity.getResources().getString(R.string.ride_price) + " " + numberToFormat + " " + activity.getResources().getString(R.string.ride_price4);
                            } else {
                                String cash = activity.getResources().getString(R.string.cash);
                                String numberToFormat = CurrencyFormatter.formatPrice(rideDetails.getfTotalFarePayable(), activity.getResources(), activity.getResources().getString(R.string.locale));
                                ridePriceText = activity.getResources().getString(R.string.ride_price) + " " + numberToFormat + " " + activity.getResources().getString(R.string.ride_price2) + " " + cash + " " + activity.getResources().getString(R.string.ride_price3);
                            }
                            priceText.set(ridePriceText);
                            // Cash and MPOS enable cashEnabled, Credit and Organization disable it.
                            // Payment types outside these four keep the previous colour and status text.
                            if (rideDetails.getePaymentType().equalsIgnoreCase("Credit")) {
                                paymentColor.set(activity.getResources().getColor(R.color.red_color));
                                paymentStatusText.set(activity.getResources().getString(R.string.no_cash));
                                cashEnabled.set(false);
                            } else if (rideDetails.getePaymentType().equalsIgnoreCase("Cash")) {
                                paymentColor.set(activity.getResources().getColor(R.color.green_800));
                                paymentStatusText.set(activity.getResources().getString(R.string.is_cash));
                                cashEnabled.set(true);
                            } else if (rideDetails.getePaymentType().equalsIgnoreCase("MPOS")) {
                                paymentColor.set(activity.getResources().getColor(R.color.green_800));
                                paymentStatusText.set(activity.getResources().getString(R.string.is_cash));
                                cashEnabled.set(true);
                            } else if (rideDetails.getePaymentType().equalsIgnoreCase("Organization")) {
                                paymentColor.set(activity.getResources().getColor(R.color.red_color));
                                paymentStatusText.set(activity.getResources().getString(R.string.no_cash));
                                cashEnabled.set(false);
                            }
                            // Runs only when both the arrived-destination flag and the second
                            // destination are non-empty. A "No" flag marks arrivedAtDestination
                            // true and disables cash even for Cash or MPOS rides; any other value
                            // sets it false.
                            if (rideDetails.getvArrivedDestination() != null && !rideDetails.getvArrivedDestination().isEmpty() && rideDetails.getvDestinationAddress2() != null && !rideDetails.getvDestinationAddress2().isEmpty()) {
                                if (rideDetails.getvArrivedDestination().equalsIgnoreCase("No")) {
                                    arrivedAtDestination.set(true);
                                    cashEnabled.set(false);
                                } else {
                                    arrivedAtDestination.set(false);
                                }
                            }
                            // Called for every successful reply, after all observable fields are
                            // set.
                            getNavigator().updateRideInfo(rideDetails);
                            // Saves the ride status in the DRIVER store under the key
                            // PREF_KEY_STATUS_RIDE.
                            AppDataManager.putObject(activity, "DRIVER", "PREF_KEY_STATUS_RIDE", rideDetails.geteRideStatus());
                        }
                    } catch (Exception e) {
                        DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.data_enter_incorrect), null, null);
                        e.printStackTrace();
                    }
                    break;
                case 1008: // map path
                    // Hands the list to drawMapPath as received, with no empty check.
                    ArrayList<MapPathData> list = cabinResponse.getData();
                    getNavigator().drawMapPath(list);
                    break;
                case 1058: // reached first destination
                    // Asks the navigator to refresh ride details without opening a view, passing 0
                    // as the mode.
                    getNavigator().refreshRideDetails(false, 0);
                    break;
                case 1011: // reached destination
                    getNavigator().showReachedDestination();
                    break;
                case 1052: // payment methods
                    List<DriverTypePaymentResponse> paymentMethods = cabinResponse.getData();
                    // A missing or empty list shows the server message instead of the dialog.
                    if (paymentMethods == null || paymentMethods.isEmpty() || paymentMethods.size() <= 0) {
                       DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), cabinResponse.getSettings().getMessage(), this.activity.getResources().getString(R.string.pop_up_ok), null);
                    } else {
                        showPaymentMethods(paymentMethods);
                    }
                    break;
                case 1053: // payment method changed
                    // Relies on paymentType stored by changePaymentMethod; MPOS moves on to the
                    // MPOS payment view, and every other type finishes the ride with that type.
                    if (paymentType.equalsIgnoreCase("MPOS")) {
                        getNavigator().showMposPayment();
                    } else {
                        getNavigator().finishRide(paymentType);
                    }
                    break;
                case 1035: // MPOS payment requested
                    List<RequestMPOSResponse> response = cabinResponse.getData();
                    // Uses only the first entry; an empty list throws and falls to the outer
                    // alert.
                    RequestMPOSResponse mpos = response.get(0);
                    getNavigator().showMposRequest(mpos);
                    break;
                case 1034: // MPOS result sent
                    // Finishes the ride with the fixed type MPOS once the result has been sent.
                    getNavigator().finishRide("MPOS");
                    break;
            }
        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.problem), null, null);
            e.printStackTrace();
            return;
        }
    }

    //STATE CHANGE, BUTTON HELPER
    public void onPaymentStatusClick() {
        getNavigator().showNotUsableMessage();
    }

    public void onPayClick() {
        getNavigator().askPaymentMethod();
    }

    public void onChangeModeClicked() {
        // Requests details with a view opened in modeEnd, so a non-empty discount leads to
        // showDiscountedFare.
        getNavigator().refreshRideDetails(true, modeEnd);
    }
    public void onRouteClick() {
        // Passes rideDetails as held, null if no 1006 reply has succeeded yet.
        getNavigator().openNavigationApps(rideDetails);
    }

    /**
     * Does nothing until rideDetails arrives from a 1006 response. Returning false leaves the long
     * click unconsumed.
     */
    public boolean onFinishRideLongClick(View v) {
        if (rideDetails == null) {
            return false;
        }
        // Finishes with the payment type from the latest ride details, not the one stored by
        // changePaymentMethod.
        getNavigator().finishRide(rideDetails.getePaymentType());
        return false;
    }
    /**
     * Unlike the finish handler, this reports the first stop without checking rideDetails, and
     * also leaves the long click unconsumed.
     */
    public boolean onFirstStopLongClick(View v) {
        getNavigator().reportFirstStopReached();
        return false;
    }

    //NETWORK FUNCTION

    public void sendMposResult(final ICallApi iCallApi, final PassengerOnBoardActivity activity, HashMap<String, String> map) {
        // Each network method follows one pattern: the type code given to RequestCallback routes
        // the reply to the matching onSuccess case, and setLoading(true) runs only after enqueue
        // returns. Failures here show the cannot-call alert through the stored activity field, not
        // the activity parameter.
        try {
            RequestCallback callback = new RequestCallback(activity, true, iCallApi, getDataManager(), 1034, this);
            iCallApi.sendMposResult(map).enqueue(callback);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }
    public void startPosPayment(final ICallApi iCallApi, final PassengerOnBoardActivity activity, HashMap<String, String> map) {
        try {
            // Code 1035 makes the reply open the MPOS request view with its first entry.
            RequestCallback callback = new RequestCallback(activity, true, iCallApi, getDataManager(), 1035, this);
            iCallApi.startPosPayment(map).enqueue(callback);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    public void changePaymentMethod(final ICallApi iCallApi, final PassengerOnBoardActivity activity, HashMap<String, String> map, String paymentType) {
        try {
            // Stored before the request so the 1053 handler knows whether to start MPOS or to
            // finish the ride with this type.
            this.paymentType = paymentType;
            RequestCallback callback = new RequestCallback(activity, false, iCallApi, getDataManager(), 1053, this);
            iCallApi.setChangePaymentMethod(map).enqueue(callback);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    public void requestMapData(final ICallApi iCallApi, final PassengerOnBoardActivity activity, HashMap<String, String> map) {
        try {
            // Code 1008 hands the returned path list to drawMapPath.
            RequestCallback callback = new RequestCallback(activity, false, iCallApi, getDataManager(), 1008, this);
            iCallApi.getMapData(map).enqueue(callback);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    public void driverReachedFirstDestination(final ICallApi iCallApi, final PassengerOnBoardActivity activity, HashMap<String, String> map) {
        try {
            // Code 1058 makes the reply trigger a details refresh that opens no view.
            RequestCallback callback = new RequestCallback(activity, false, iCallApi, getDataManager(), 1058, this);
            iCallApi.callDriverReachedFirstDestination(map).enqueue(callback);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }


    public void reachedDestination(final ICallApi iCallApi, final PassengerOnBoardActivity activity, HashMap<String, String> map) {
        try {
            // Code 1011 makes the reply show the reached-destination state.
            RequestCallback callback = new RequestCallback(activity, true, iCallApi, getDataManager(), 1011, this);
            iCallApi.getReachedDestinationRequest(map).enqueue(callback);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    /**
     * Records showDetails and rideMode only when no details view is pending, so a request made
     * while one waits keeps the earlier choice. Example: a call with true and modeEnd, then one
     * with false and modeStart before any reply, leaves the flag true and the mode at modeEnd. The
     * first 1006 reply opens the modeEnd fare view and clears the flag; the second only updates
     * fields.
     */
    public void fetchRideDetails(final ICallApi iCallApi, Context activity, HashMap<String, String> map, boolean showDetails, int rideMode) {
        try {
            if (!rideDetailsPending) {
                rideDetailsPending = showDetails;
                this.rideMode = rideMode;
            }
            RequestCallback callback = new RequestCallback(activity, true, iCallApi, getDataManager(), 1006, this);
            iCallApi.getRideDetailsRequest(map).enqueue(callback);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    //STATE CHANGE EVENTS
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    /**
     * Pairs with showActiveState, which restores the initial visibility.
     */
    public void showPendingState() {
        idleVisible.set(false);
        activeVisible.set(false);
        pendingVisible.set(true);
    }
    /**
     * Logs the arrived event and switches rideMode to modeEnd; a later fetchRideDetails with no
     * view pending overwrites the mode again.
     */
    public void showActiveState() {
        AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.arrivedEvent);
        rideMode = modeEnd;
        idleVisible.set(true);
        activeVisible.set(true);
        pendingVisible.set(false);
    }

}
