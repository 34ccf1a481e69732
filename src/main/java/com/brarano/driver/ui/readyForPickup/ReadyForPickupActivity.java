/*
 * Shows the driver's waiting-for-passenger screen. On creation it marks the ride status as
 * ReadyForPickup, connects itself to the view model as navigator, keeps the screen awake and over
 * the lock screen, and requests the ride details. Requests are built here from DataManager values
 * such as the ride id, driver id and location. The view model sends them and reports results back
 * through the ReadyForPickupView callbacks. A confirmed passenger-on-board result opens
 * PassengerOnBoardActivity and finishes this screen, and the wake lock taken in onCreate is
 * released in onDestroy.
 */
package com.brarano.driver.ui.readyForPickup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.brarano.driver.R;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.binding.ReadyForPickupBinding;
import com.brarano.driver.data.model.api.PassengerOnBoardResponse;
import com.brarano.driver.data.model.api.RideDetailsResponse;
import com.brarano.driver.init.AnalyticsLogger;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardActivity;
import com.brarano.driver.ui.splash.SplashActivity;

import java.util.HashMap;

import javax.inject.Inject;

public class ReadyForPickupActivity extends BaseActivity<ReadyForPickupBinding, ReadyForPickupViewModel> implements ReadyForPickupView {

    private static final String TAG = ReadyForPickupActivity.class.getSimpleName();
    /**
     * Kept so that the anonymous dialog callback can start an activity, because inside that
     * callback "this" is the callback and not the activity.
     */
    private Context activityContext;
    @Inject
    ReadyForPickupViewModel viewModel;
    /**
     * Acquired in onCreate with no timeout, so it stays held until onDestroy releases it.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Set by onRideDetailsLoaded and null until the first ride details reply arrives. It is only
     * read as the location fallback when sending the on-board request.
     */
    private RideDetailsResponse rideDetails;
    ReadyForPickupBinding binding;

    /**
     * CLEAR_TOP removes any activities stacked above an existing instance of this screen. NEW_TASK
     * lets a non-activity context start it.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ReadyForPickupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ready_for_pickup_new_design;
    }

    @Override
    public ReadyForPickupViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        // The stored status starts as ReadyForPickup here. The view model later replaces it with
        // the server's ride status, or clears it when a cancel succeeds.
        AppDataManager.putObject(this, "DRIVER", "PREF_KEY_STATUS_RIDE", "ReadyForPickup");
        binding = getBinding();
        // The navigator and activity must both be set before initialize, because initialize starts
        // the timer and the timer reads colours and strings through the activity.
        viewModel.setNavigator(this);
        viewModel.setActivity(this);
        viewModel.initialize();
        viewModel.getDataManager().setRideStatus("ReadyForPickup");
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on as the lock is acquired, so the screen lights
        // up even if the device was asleep.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Ridehail:whatever");
        wakeLock.acquire();
        // These flags show the window above the keyguard, dismiss the keyguard, turn the screen on
        // and keep it on while this screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A plain tap only shows a hint toast. The on-board request is sent from the view model's
        // onPickupLongClick.
        binding.mAcceptButton.setOnClickListener(view -> onPickupClick(view));
        fetchRideDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The isHeld check keeps release from being called on a lock that is no longer held.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    private void reloadRideDetails() {
        fetchRideDetails();
    }

    private void showNotUsableMessage() {
        Toast.makeText(this, getString(R.string.not_useable_message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCallPassengerSelected(String number) {
        showNotUsableMessage();

    }

    @Override
    public void onCallCenterSelected(String number) {
        showNotUsableMessage();

    }

    private void onPickupClick(View view) {
        runOnUiThread(() -> showLongClickMessage());
    }

    private void showLongClickMessage() {
        DialogUtils.showToast(this, getResources().getString(R.string.button_long_click));
    }

    /**
     * Shows the server's extra text. Confirm moves on to the on-board screen. Cancel leaves the
     * driver here with the timer already stopped by onPassengerOnBoardLoaded.
     */
    private void showPassengerOnBoardPrompt(PassengerOnBoardResponse passengerOnBoardResponse) {
        DialogUtils.showMessageDialog(this, passengerOnBoardResponse.getExtraText(), new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm() {
                startActivity(PassengerOnBoardActivity.createIntent(activityContext));
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void handleNotification() {

        // Only a ChangeRide notification reloads the ride details, and it does so on the UI
        // thread. The base handling runs for every notification type.
        if (SplashActivity.notificationType.equalsIgnoreCase("ChangeRide"))
            runOnUiThread(() -> reloadRideDetails());

        super.handleNotification();

    }

    @Override
    public void onPassengerOnBoardRequested() {

        try {

            HashMap<String, String> requestData = new HashMap<>();
            requestData.put("iRideRequestId", getViewModel().getDataManager().getInProgressRideId());
            requestData.put("iDriverId", getViewModel().getDataManager().getDriverId());

            // For example, a stored latitude "41.2" is sent as is, while a stored "" sends the
            // ride's source latitude instead. Longitude is chosen the same way below.
            if (viewModel.getDataManager().getLatitude()!=null && !viewModel.getDataManager().getLatitude().isEmpty()){//set latitude if current
                requestData.put("fLatitude", viewModel.getDataManager().getLatitude());
            }else {//set latitude if sorce
                requestData.put("fLatitude", rideDetails.getdSourceLatitude());
            }

            if (viewModel.getDataManager().getLongitude()!=null && !viewModel.getDataManager().getLongitude().isEmpty()){//set longitude if current
                requestData.put("fLongitude", viewModel.getDataManager().getLongitude());
            }else {//set longitude if sorce
                requestData.put("fLongitude", rideDetails.getdSourceLongitude());
            }

            // The reply comes back through the view model as onPassengerOnBoardLoaded.
            getViewModel().fetchPassengerOnBoard(api, this, requestData);

        } catch (Exception exception) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            exception.printStackTrace();
        }

    }

    /**
     * Requests ride details for the in-progress ride. An empty stored ride id leaves the
     * iRideRequestId key out, and the driver id is always sent. On success the view model fills
     * its fields and calls onRideDetailsLoaded.
     */
    public void fetchRideDetails() {
        try {
            HashMap<String, String> requestData = new HashMap<>();

            if (viewModel.getDataManager().getInProgressRideId() != null && !viewModel.getDataManager().getInProgressRideId().isEmpty()) {
                requestData.put("iRideRequestId", viewModel.getDataManager().getInProgressRideId());
            } else if (!getViewModel().getDataManager().getInProgressRideId().contentEquals("")) {
                requestData.put("iRideRequestId", getViewModel().getDataManager().getInProgressRideId());
            }
            requestData.put("iDriverId", viewModel.getDataManager().getDriverId());
            viewModel.fetchRideDetails(api, this, requestData);
        } catch (Exception exception) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            exception.printStackTrace();
        }
    }

    @Override
    public void onRideDetailsLoaded(RideDetailsResponse rideDetailsResponse) {
        rideDetails = rideDetailsResponse;
        onNewIntent(getIntent());
    }

    @Override
    public void onCancelRideConfirmed(String reason) {
        try {
            AnalyticsLogger.getInstance().logApiCalled("Cancel_ride", "readyForPickup");

            HashMap<String, String> requestData = new HashMap<>();
            requestData.put("iRideRequestId", getViewModel().getDataManager().getInProgressRideId());
            requestData.put("iDriverId", getViewModel().getDataManager().getDriverId());
            requestData.put("vCancelledReasonDesc", reason);

            AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.cancelTripEvent);
            getViewModel().cancelRide(api, this, requestData);

        } catch (Exception exception) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            exception.printStackTrace();
        }
    }

    @Override
    public void onPassengerOnBoardLoaded(PassengerOnBoardResponse passengerOnBoardResponse) {
        // The timer is stopped before either branch, so it no longer ticks once the passenger is
        // reported on board.
        viewModel.stopTimer();
        // Non-empty extra text goes through a confirmation dialog first; empty text moves straight
        // to the on-board screen.
        if (!passengerOnBoardResponse.getExtraText().contentEquals("")) {
            runOnUiThread(() -> showPassengerOnBoardPrompt(passengerOnBoardResponse));
        } else {
            startActivity(PassengerOnBoardActivity.createIntent(activityContext));
            finish();
        }

    }

    @Override
    public void onCancelRideRequested() {
        try {
            HashMap<String, String> requestData = new HashMap<>();
            requestData.put("eCancelledBy", "Driver");
            requestData.put("iDriverId", getViewModel().getDataManager().getDriverId());
            getViewModel().fetchCancelReasons(api, this, requestData);

        } catch (Exception exception) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            exception.printStackTrace();
        }
    }
}
