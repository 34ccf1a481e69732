/*
 * Holds the ready-for-pickup screen state as bindable observable fields, runs the waiting timer
 * and handles server replies. initialize must run after setNavigator and setActivity. It sets up
 * zero-padded timer text, loads or creates a persisted target time, and starts a Handler timer
 * that counts down to that time and then counts up. Each request is enqueued with a
 * RequestCallback carrying a numeric id, and onSuccess switches on that id to update the fields,
 * show dialogs or call the navigator. Because the target time is stored in DataManager, a
 * recreated screen resumes the same deadline.
 */
package com.brarano.driver.ui.readyForPickup;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Handler;
import android.view.View;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.choice.CancelReasonDialog;
import com.brarano.driver.data.model.api.CancelReasonResponse;
import com.brarano.driver.data.model.api.PassengerOnBoardResponse;
import com.brarano.driver.data.model.api.RideDetailsResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;
import com.brarano.driver.ui.home.HomeActivity;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class ReadyForPickupViewModel extends BaseViewModel<ReadyForPickupView> {
    /**
     * True only when the ride's second destination address is non-null and non-empty.
     */
    public final ObservableBoolean hasSecondDestination = new ObservableBoolean();
    public final ObservableField<String> sourceAddress = new ObservableField<>();
    public final ObservableField<String> destinationAddress = new ObservableField<>();
    public final ObservableField<String> destinationAddress2 = new ObservableField<>();
    public final ObservableField<String> passengerName = new ObservableField<>();
    public final ObservableField<String> delayMessage = new ObservableField<>();
    /**
     * The first item of the ride details reply. It stays null until that reply arrives, which
     * showCallOptions checks.
     */
    private RideDetailsResponse rideDetails;

    /**
     * Set through setActivity. Resources, dialogs and the HomeActivity start all go through it.
     */
    Activity activity;

    /**
     * Epoch milliseconds when the wait ends. Before this time the timer counts down; at or after
     * it, the timer counts up.
     */
    private Long targetTimeMillis;
    /**
     * Created with no Looper argument, so ticks run on the looper of the thread that started the
     * timer. That is the thread calling initialize from the activity's onCreate.
     */
    private Handler handler;
    private Runnable tickRunnable;

    public ObservableInt minutes = new ObservableInt();
    public ObservableInt seconds = new ObservableInt();
    public ObservableField<String> secondsText = new ObservableField<>("00");
    public ObservableField<String> minutesText = new ObservableField<>("00");
    /**
     * Orange while counting down, green while counting up.
     */
    public ObservableInt timerColor = new ObservableInt();


    public ReadyForPickupViewModel(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * Shows the remaining whole minutes only while the target is still ahead and at least one
     * minute is left; otherwise it shows 0. For example, 3:20 left shows 3 and 0:40 left shows 0.
     * Count-up never calls this method.
     */
    private void updateDelayMessage() {
        String mayChargeDelayMessage = activity.getResources().getString(R.string.five_minute);
        String message = activity.getResources().getString(R.string.delay_ride) + " : ";
        int delayMinutes = 0;
        if (System.currentTimeMillis() < targetTimeMillis && minutes.get() >= 1) {
            delayMinutes = minutes.get();
        }
        message += delayMinutes + "\n" + mayChargeDelayMessage;
        delayMessage.set(message);
    }

    private void startCountdown() {
        updateDelayMessage();
        timerColor.set(activity.getResources().getColor(R.color.orange_800));
        // Each start makes a new Handler and runnable. When the countdown reaches zero it calls
        // startCountup without reposting its own runnable, so only the count-up runnable keeps
        // ticking.
        handler = new Handler();
        tickRunnable = () -> tickCountdown();
        handler.post(tickRunnable);
    }

    private void startCountup() {
        updateDelayMessage();
        timerColor.set(activity.getResources().getColor(R.color.green_800));
        handler = new Handler();
        tickRunnable = () -> tickCountup();
        handler.post(tickRunnable);
    }

    /**
     * Splits the absolute distance to the target into minutes and seconds. Hours are dropped. A
     * target 150,000 ms ahead gives 2 minutes 30 seconds and a countdown. A target passed by
     * 3,725,000 ms gives 62 % 60 = 2 minutes and 5 seconds, counting up. Any exception only prints
     * its stack trace, and then no timer starts.
     */
    private void initTimer() {
        try {
            Long currentTime = System.currentTimeMillis();
            Long difference = currentTime - targetTimeMillis;
            if (difference < 0) {
                difference *= -1;
            }

            seconds.set((int) (difference / 1000) % 60);
            minutes.set((int) ((difference / (1000 * 60)) % 60));
            if (currentTime >= targetTimeMillis) {
                startCountup();
            } else {
                startCountdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * At 00:00 it switches to count-up. Otherwise it borrows a minute when seconds reach 0:
     * seconds are set to 60 and then drop to 59 below, so 2:00 becomes 1:59, and the delay message
     * is refreshed at that point.
     */
    private void tickCountdown() {
        if (seconds.get() == 0 && minutes.get() == 0) {
            startCountup();
        } else {
            if (seconds.get() == 0) {
                minutes.set(minutes.get() - 1);
                updateDelayMessage();
                seconds.set(60);
            }

            seconds.set(seconds.get() - 1);


            // Removing any pending copy first keeps a single scheduled tick for this runnable.
            handler.removeCallbacks(tickRunnable);
            handler.postDelayed(tickRunnable, 1000);
        }
    }

    private void tickCountup() {
        // Seconds 59 roll over to the next minute. Minutes keep growing with no hour wrap until
        // stopTimer removes the pending tick.
        if (seconds.get() == 59) {
            minutes.set(minutes.get() + 1);
            seconds.set(0);
        } else {
            seconds.set(seconds.get() + 1);
        }

        handler.removeCallbacks(tickRunnable);
        handler.postDelayed(tickRunnable, 1000);
    }

    /**
     * The confirm button calls the support centre with DataManager's support number. The cancel
     * button calls the passenger, passing null if ride details have not loaded.
     */
    private void showCallOptions() {
        DialogUtils.showTwoButtonDismissDialog(activity,
                activity.getResources().getString(R.string.call_type),
                activity.getResources().getString(R.string.call_to_center),
                activity.getResources().getString(R.string.call_to_passenger),
                new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        getNavigator().onCallCenterSelected(getDataManager().getSupportNumber());
                    }

                    @Override
                    public void onCancel() {
                        getNavigator().onCallPassengerSelected(rideDetails != null ? rideDetails.getvPassengerMobileNumber() : null);
                    }
                });
    }

    private void showCancelReasons(List<CancelReasonResponse> cancelReasonDetails) {
        // The reason delivered through onCancelled goes to the navigator, which sends the cancel
        // request.
        new CancelReasonDialog().showCancelReasonDialog(activity, cancelReasonDetails, new CancelReasonDialog.ReasonCallback() {
            @Override
            public void onReasonChosen(String s, String s1, String s2) {
            }

            @Override
            public void onCancelled(String reason) {
                getNavigator().onCancelRideConfirmed(reason);
            }
        });
    }

    public void setActivity(Activity pActivity) {
        this.activity = pActivity;
    }

    /**
     * initialize stores the computed target end time here as a decimal string.
     */
    public void saveStartTime(String startTimeMillis) {
        getDataManager().setWaitingTimeInMillis(startTimeMillis);
    }

    @Override
    public void onSuccess(Object object, int apiId) {
        try {

            Response response = (Response) object;
            BaseResponse mResponse = (BaseResponse) response.body();
            switch (apiId) {

                case 1012:

                    // A successful cancel clears the in-progress ride id, the ride status and the
                    // stored status before opening HomeActivity. This activity is not finished
                    // here.
                    getDataManager().setInProgressRideId("");
                    getDataManager().setRideStatus("");

                        AppDataManager.putObject(activity, "DRIVER", "PREF_KEY_STATUS_RIDE", "");
                        Intent intent = new Intent(activity, HomeActivity.class);
                        activity.startActivity(intent);
                    break;

                case 1013:

                    List cancelReasonDetailsResponse = mResponse.getData();
                    // Reasons are shown only when the list has items. An empty or null list shows
                    // the server's message instead.
                    if (cancelReasonDetailsResponse != null && !cancelReasonDetailsResponse.isEmpty() && cancelReasonDetailsResponse.size() > 0) {
                        showCancelReasons(cancelReasonDetailsResponse);
                    } else {
                        DialogUtils.showAlertDialog(activity, null, mResponse.getSettings().getMessage(), activity.getResources().getString(R.string.pop_up_ok), null);
                    }
                    break;

                case 1010:
                    List<PassengerOnBoardResponse> passengerOnBoardResponse = mResponse.getData();
                    // Only the first item is used. An empty list throws, which the outer catch
                    // turns into the problem alert.
                    getNavigator().onPassengerOnBoardLoaded(passengerOnBoardResponse.get(0));
                    break;

                case 1006:
                    List<RideDetailsResponse> rideDetailsResponses = mResponse.getData();
                    try {
                        // Fields are updated only when data is present and the settings success
                        // flag equals "1", compared ignoring case. Otherwise the server's message
                        // is shown.
                        if (rideDetailsResponses != null && !rideDetailsResponses.isEmpty() && rideDetailsResponses.size() > 0
                                && mResponse.getSettings().getSuccess().equalsIgnoreCase("1")) {

                                rideDetails = rideDetailsResponses.get(0);
                                sourceAddress.set(rideDetails.getvSourceAddress());
                                destinationAddress.set(rideDetails.getvDestinationAddress());
                                if (rideDetails.getvDestinationAddress2()!=null && !rideDetails.getvDestinationAddress2().isEmpty())
                                    hasSecondDestination.set(true);
                                else
                                    hasSecondDestination.set(false);
                                destinationAddress2.set(rideDetails.getvDestinationAddress2());
                                passengerName.set(rideDetails.getvPassengerName());
                                // Replaces the stored ReadyForPickup status with the status the
                                // server reports.
                                AppDataManager.putObject(activity, "DRIVER", "PREF_KEY_STATUS_RIDE", rideDetails.geteRideStatus());

                                getNavigator().onRideDetailsLoaded(rideDetails);

                        } else {
                            DialogUtils.showAlertDialog(activity, "", mResponse.getSettings().getMessage(), activity.getResources().getString(R.string.pop_up_ok), null);
                        }

                    } catch (Exception e) {
                        DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.data_enter_incorrect), null, null);
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.problem), null, null);
            e.printStackTrace();
        }
    }

    /**
     * The reply is handled by case 1013 in onSuccess. The loading flag is set after the call is
     * queued.
     */
    public void fetchCancelReasons(ICallApi iCallapi, ReadyForPickupActivity activity, HashMap<String, String> requestData) {
        try {
            RequestCallback callback = new RequestCallback(activity, true, iCallapi, getDataManager(), 1013, this);
            iCallapi.getCancelReasonListRequest(requestData).enqueue(callback);
            setLoading(true);

        } catch (Exception exception) {
            // this.activity is the field set by setActivity, not the parameter of the same name;
            // the other request methods below do the same.
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            exception.printStackTrace();
        }
    }

    public void cancelRide(ICallApi iCallApi, ReadyForPickupActivity activity, HashMap<String, String> requestData) {
        try {
            RequestCallback callback = new RequestCallback(activity, true, iCallApi, getDataManager(), 1012, this);
            iCallApi.getCancelRideRequest(requestData).enqueue(callback);
            setLoading(true);

        } catch (Exception exception) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            exception.printStackTrace();
        }
    }

    public void fetchPassengerOnBoard(ICallApi iCallApi, ReadyForPickupActivity activity, HashMap<String, String> requestData) {
        try {

            RequestCallback callback = new RequestCallback(activity, true, iCallApi, getDataManager(), 1010, this);
            iCallApi.getPassenegrOnBoardRequest(requestData).enqueue(callback);
            setLoading(true);

        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    public void fetchRideDetails(ICallApi iCallApi, ReadyForPickupActivity activity, HashMap<String, String> requestData) {

        try {

            RequestCallback callback = new RequestCallback(activity, true, iCallApi, getDataManager(), 1006, this);
            iCallApi.getRideDetailsRequest(requestData).enqueue(callback);
            setLoading(true);

        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    /**
     * Call once, because each call registers another pair of callbacks. They are registered before
     * initTimer so that the first minutes and seconds values already update the text, for example
     * 7 becomes "07" and 12 stays "12".
     */
    public void initialize() {
        seconds.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                secondsText.set((seconds.get() > 9 ? "" : "0") + seconds.get());
            }
        });

        minutes.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                minutesText.set((minutes.get() > 9 ? "" : "0") + minutes.get());
            }
        });

        String savedStartTime = getDataManager().getWaitingTimeInMillis();

        // With no saved time, the target becomes now plus the configured waiting minutes, so a
        // setting of "5" gives now + 300,000 ms. A non-numeric setting throws
        // NumberFormatException out of initialize.
        if (savedStartTime.equals("")) {
            // target time = now + waiting time setting (in minutes)
            long currentTimeMillis = System.currentTimeMillis();
            long waitingTime = Long.parseLong(getDataManager().getWaitingTimeToRidePassenger());
            long myStartTimeMillis = currentTimeMillis + (waitingTime * 60 * 1000);

            saveStartTime(String.valueOf(myStartTimeMillis));

            targetTimeMillis = Long.valueOf(getDataManager().getWaitingTimeInMillis());
        } else {
            // A saved value resumes the earlier deadline, so recreating the screen does not
            // restart the wait.
            targetTimeMillis = Long.valueOf(savedStartTime) != null ? Long.valueOf(savedStartTime) : 0;
        }


        initTimer();


    }

    public void showCallOptionsOnUi() {
        // Runs on the UI thread because it shows a dialog.
        activity.runOnUiThread(() -> showCallOptions());
    }

    public boolean onPickupLongClick(View view) {
        // Returns false, so the long click is not reported as consumed.
        getNavigator().onPassengerOnBoardRequested();
        return false;
    }

    public void onCancelClicked() {
        getNavigator().onCancelRideRequested();
    }

    void stopTimer() {
        // Only removes the pending tick of the current runnable. The handler exists only after
        // initialize has started the timer.
        handler.removeCallbacks(tickRunnable);
    }
}
