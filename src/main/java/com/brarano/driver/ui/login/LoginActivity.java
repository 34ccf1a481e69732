/*
 * Driver sign-in screen: it checks the username and password fields, sends a login request through
 * LoginViewModel, and on success stores the returned driver profile and server settings in
 * DataManager before choosing the next screen. The view model reports back through the LoginView
 * methods, so attemptLogin, loginForced and onLoginSuccess form one flow that shares the
 * phoneOrEmail and password fields and the api client. On creation it also caches the last known
 * location, which later login requests send as coordinates.
 */
package com.brarano.driver.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brarano.driver.R;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.binding.LoginBinding;
import com.brarano.driver.data.model.api.LoginResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.di.module.ApiClient;
import com.brarano.driver.init.AnalyticsLogger;
import com.brarano.driver.init.AppUtils;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.init.HashUtils;
import com.brarano.driver.service.StatusTracker;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.driverInRout.DriverInRoutActivity;
import com.brarano.driver.ui.forgetPassword.ForgetPasswordActivity;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardActivity;
import com.brarano.driver.ui.readyForPickup.ReadyForPickupActivity;
import com.brarano.driver.ui.register.RegisterActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * Every navigation method except openRegister and openPrivacyPolicy calls finish(), so the login
 * screen leaves the back stack once the driver moves on.
 */
public class LoginActivity extends BaseActivity<LoginBinding, LoginViewModel> implements LoginView {

    /**
     * Set by LoginActivity_MembersInjector; getViewModel returns this same instance, so viewModel
     * and getViewModel() are interchangeable here.
     */
    @Inject
    LoginViewModel viewModel;
    LoginBinding binding;
    /**
     * True while the password is shown as plain text; flipped only on the touch-down of the toggle
     * icon.
     */
    private Boolean passwordVisible = false;
    private EditText passwordField;
    private EditText usernameField;
    private ImageView passwordToggle;
    private StatusTracker statusTracker;

    private boolean serviceBound = false;

    /**
     * The binder must be a StatusTracker.LocalBinder, or the cast throws ClassCastException. On
     * disconnect only the flag is cleared, and statusTracker keeps its last reference.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBound = true;
            StatusTracker.LocalBinder binder = (StatusTracker.LocalBinder) service;
            statusTracker = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }
    };


    /**
     * Confirming and cancelling take the same route. A non-empty ride status is matched
     * case-insensitively against DriverEnroute, ReadyForPickup and PassengerOnBoard, so
     * "readyforpickup" opens ReadyForPickupActivity. A null or empty status goes home, and any
     * other status opens nothing.
     */
    private void showWelcomeDialog() {

        try {
            DialogUtils.showImageDialog(this, getResources().getString(R.string.text_attention),
                    getResources().getString(R.string.welcome), R.drawable.welcome_taxt, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            if (getViewModel().getDataManager().getRideStatus() != null && !getViewModel().getDataManager().getRideStatus().equalsIgnoreCase("")) {

                                if (getViewModel().getDataManager().getRideStatus() != null) {
                                    if (getViewModel().getDataManager().getRideStatus().equalsIgnoreCase("DriverEnroute")) {
                                        getViewModel().getNavigator().openDriverInRoute();
                                    } else if (getViewModel().getDataManager().getRideStatus().equalsIgnoreCase("ReadyForPickup")) {
                                        getViewModel().getNavigator().openReadyForPickup();

                                    } else if (getViewModel().getDataManager().getRideStatus().equalsIgnoreCase("PassengerOnBoard")) {
                                        getViewModel().getNavigator().openPassengerOnBoard();
                                    }

                                }


                            } else {

                                getViewModel().getNavigator().goHome();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (getViewModel().getDataManager().getRideStatus() != null && !getViewModel().getDataManager().getRideStatus().equalsIgnoreCase("")) {

                                if (getViewModel().getDataManager().getRideStatus() != null) {
                                    if (getViewModel().getDataManager().getRideStatus().equalsIgnoreCase("DriverEnroute")) {
                                        getViewModel().getNavigator().openDriverInRoute();
                                    } else if (getViewModel().getDataManager().getRideStatus().equalsIgnoreCase("ReadyForPickup")) {
                                        getViewModel().getNavigator().openReadyForPickup();

                                    } else if (getViewModel().getDataManager().getRideStatus().equalsIgnoreCase("PassengerOnBoard")) {
                                        getViewModel().getNavigator().openPassengerOnBoard();
                                    }

                                }


                            } else {

                                getViewModel().getNavigator().goHome();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the field and logs the pre-filled event only for a non-empty saved username. It needs
     * usernameField to be looked up already, which is why onCreate calls it last.
     */
    private void fillSavedUsername() {
        if (!getViewModel().getDataManager().getSavedUsername().equals("")) {
            usernameField.setText(getViewModel().getDataManager().getSavedUsername());
            AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.loginPreFilledEvent);
        }
    }

    /**
     * CLEAR_TOP removes any activities above an existing LoginActivity in the task, and NEW_TASK
     * lets callers start it from a context that is not an activity.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Only attemptLogin sets these two fields. loginForced and onLoginSuccess reuse them, so both
     * work with the values from the latest manual attempt. password holds the HashUtils.md5
     * digest, not the typed text.
     */
    private String phoneOrEmail;
    private String password;

    /**
     * Stores the values as strings; for example, a bearing of 90.5f becomes "90.5". A null
     * location throws inside the try and is swallowed, so the values stored earlier stay in place.
     */
    private void saveLocation(Location Location) {
        try {
            getViewModel().getDataManager().setLatitude(String.valueOf(Location.getLatitude()));
            getViewModel().getDataManager().setLongitude(String.valueOf(Location.getLongitude()));
            getViewModel().getDataManager().setBearing((Float.toString(Location.getBearing())));
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Switches between plain text (TYPE_CLASS_TEXT alone) and masked text (adding
     * TYPE_TEXT_VARIATION_PASSWORD) and swaps the icon to match. It reacts only to ACTION_DOWN, so
     * one tap toggles once. Returning true for every event consumes the whole gesture.
     */
    private boolean onPasswordToggleTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!passwordVisible) {
                passwordField.setInputType(InputType.TYPE_CLASS_TEXT);
                passwordToggle.setImageResource(R.drawable.show);
                passwordVisible = true;
            } else {
                passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordToggle.setImageResource(R.drawable.ic_hidden);
                passwordVisible = false;
            }
        }
        return true;
    }

    /**
     * Called only from navigateAfterLogin, when the go-online flag is not "false".
     */
    private void startStatusTracker() {
        StatusTracker.startTracking(this, true);
    }

    @Override
    public void openPassengerOnBoard() {

        startActivity(PassengerOnBoardActivity.createIntent(this));
        finish();
    }

    /**
     * LoginViewModel uses this for errors reported with request code 0; the text is passed to
     * BaseActivity's overload together with loginCode.
     */
    @Override
    public void showMessage(String message) {
        showMessage(BaseActivity.loginCode, message);
    }

    @Override
    public void openForgetPassword() {
        startActivity(ForgetPasswordActivity.newIntent(this));
        finish();
    }

    /**
     * Checks run in order and stop at the first failure with an alert: empty username, then a
     * numeric username that is not a valid mobile number, then empty password. A non-numeric
     * username, such as an email, skips the number check. Any exception while building the request
     * shows the data_incorrect alert instead.
     */
    @Override
    public void attemptLogin() {
        try {
            if (TextUtils.isEmpty(binding.usernameInput.getText())) {
                DialogUtils.showAlertDialog(LoginActivity.this, getResources().getString(R.string.text_attention),
                        getResources().getString(R.string.validation_phonenumber_or_email), getResources().getString(R.string.ok), null);
                return;
            }
            if (DialogUtils.isNumeric(binding.usernameInput.getText().toString())) {

                // Digits pass only as 0, then 9 or 7, then nine digits, or as 9 or 7 followed by
                // nine digits. For example, 09123456789 and 9123456789 pass, but 0812345678 fails.
                if (!DialogUtils.matchesPattern(binding.usernameInput.getText().toString(), "^[0][9,7]{1}\\d{9}$|^[9,7]{1}\\d{9}$")) {
                    DialogUtils.showAlertDialog(LoginActivity.this, getResources().getString(R.string.text_attention),
                            getResources().getString(R.string.validation_phonenumber), getResources().getString(R.string.ok), null);
                    return;
                }

            }

            if (TextUtils.isEmpty(binding.passwordInput.getText())) {
                DialogUtils.showAlertDialog(LoginActivity.this, getResources().getString(R.string.text_attention),
                        getResources().getString(R.string.validation_password), getResources().getString(R.string.ok), null);
                return;
            }
            phoneOrEmail = binding.usernameInput.getText().toString();
            password = HashUtils.md5(binding.passwordInput.getText().toString());

            HashMap<String, String> map = new HashMap<>();
            map.put("vEmail__vMobileNumber", phoneOrEmail);
            map.put("vPassword", password);
            map.put("app_version", "128");
            map.put("app_type", "android");

            map.put("vDeviceToken", viewModel.getDataManager().getDeviceToken());
            map.put("vUuid", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

            // Marks a manual attempt; loginForced leaves this key out and sends force=true
            // instead.
            map.put("auto", "false");
            // Coordinates are whatever saveLocation last stored. When no network provider is
            // enabled, the three keys are still sent, but as empty strings.
            if (DialogUtils.isNetworkProviderEnabled(this)) {
                map.put("fLatitude", getViewModel().getDataManager().getLatitude());
                map.put("fLongitude", getViewModel().getDataManager().getLongitude());
                map.put("vDirection", getViewModel().getDataManager().getBearing());


            } else {
                map.put("fLatitude", "");
                map.put("fLongitude", "");
                map.put("vDirection", "");
            }
            // The region comes from the username and is stored before the client is created, so
            // the request goes through the client built for that region. This client also replaces
            // the api field that loginForced later reads.
            getViewModel().getDataManager().setAppRegion(AppUtils.getRegionByPhone(phoneOrEmail));
            api = ApiClient.getInstance(this).createApi(getViewModel().getDataManager().getAppRegion());
            // The view model queues the call. A successful result returns through onLoginSuccess,
            // and one error case can lead to loginForced.
            viewModel.login(api, this, map);

        } catch (Exception e) {
            DialogUtils.showAlertDialog(LoginActivity.this, getResources().getString(R.string.text_attention),
                    getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public void openRegister() {
        // Unlike the other navigation methods this does not finish, so backing out of registration
        // returns to this screen.
        startActivity(RegisterActivity.newIntent(this));
    }

    @Override
    public LoginViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void goHome() {
        startActivity(HomeActivity.createIntent(this));
        finish();
    }

    /**
     * Resends the login with force=true after the driver presses OK on the dialog LoginViewModel
     * shows for request code 3 with error code 1001. It needs a prior attemptLogin, because it
     * reuses phoneOrEmail and the hashed password from that attempt. It also sends the stored last
     * name.
     */
    @Override
    public void loginForced() {
        try {

            HashMap<String, String> map = new HashMap<>();
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // The callback is built before api is reassigned below, so it holds the client from
            // the preceding attemptLogin, while the call itself goes through the newly created
            // client.
            RequestCallback requestCallback = new RequestCallback(this, true, api, getViewModel().getDataManager(), 1001, viewModel);

            map.put("vUuid", deviceId);
            map.put("vEmail__vMobileNumber", phoneOrEmail);
            map.put("vLastName", getViewModel().getDataManager().getLastName());

            map.put("vPassword", password);
            map.put("app_type", "android");
            map.put("app_version", String.valueOf(128));
            map.put("vDeviceToken", getViewModel().getDataManager().getDeviceToken());
            map.put("force", "true");

            if (DialogUtils.isNetworkProviderEnabled(this)) {

                map.put("fLatitude", getViewModel().getDataManager().getLatitude());
                map.put("fLongitude", getViewModel().getDataManager().getLongitude());
                map.put("vDirection", getViewModel().getDataManager().getBearing());


            } else {
                map.put("fLatitude", "");
                map.put("fLongitude", "");
                map.put("vDirection", "");
            }
            getViewModel().getDataManager().setAppRegion(AppUtils.getRegionByPhone(phoneOrEmail));
            api = ApiClient.getInstance(this).createApi(getViewModel().getDataManager().getAppRegion());
            AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.loginForcedTrueEvent);
            // The call is queued here directly rather than through viewModel.login, but the
            // callback still reports to the view model.
            Call<BaseResponse<LoginResponse>> loginResponseCall = api.login(map);
            loginResponseCall.enqueue(requestCallback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setupPasswordToggle() {
        // Attached when LoginViewModel.onPasswordToggleClick asks for it; setting it again
        // replaces the earlier listener.
        passwordToggle.setOnTouchListener((v, event) -> onPasswordToggleTouch(v, event));
    }

    @Override
    public void onLoginSuccess(BaseResponse response) {


        // The driver id defaults to "0" only when DataManager holds an empty one; this runs before
        // setDriverDetails receives the id from the response.
        if (viewModel.getDataManager().getDriverId().isEmpty()) {
            viewModel.getDataManager().setDriverId("0");
        }


        viewModel.getDataManager().setLoggedInMode(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER);

        // Only the first element of the data list is used. An empty list throws
        // IndexOutOfBoundsException, which is not caught in this method.
        LoginResponse data = (LoginResponse) response.getData().get(0);

        // The saved password and phoneOrEmail come from the fields set by attemptLogin, not from
        // the response. The support, timing and call-center values come from the response config.
        viewModel.getDataManager().setDriverDetails(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER,
                data.geteConfirmRules(), data.geteRideStatus(), data.getiDriverId(), password, data.getvFirstName(),
                data.getvLastName(), data.getvProfilePicture(), data.geteGoOnline(), data.getiInprogressRideId(), data.getSecurityKey(),
                phoneOrEmail, data.getvVehicleMakeModel(), data.getvVehicleRegistrationNumber(), data.getvCompanyName(),
                data.getvReagentCode(), response.getConfig().getSUPPORT_EMAIL(),
                response.getConfig().getSUPPORT_NUMBER(), response.getConfig().getTIME_DRIVER_UPDATE_LOCATION(),
                response.getConfig().getTIME_UPDATE_RIDE_PATH(), response.getConfig().getWAITING_TIME_TO_RIDE_PASSENGER(), response.getConfig().getCALL_CENTER(),
                response.getConfig().getDRIVER_REJECT_RIDE(),
                data.geteSetName());

        AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.loginSuccessfulEvent);
        navigateAfterLogin();
    }

    @Override
    public void openDriverInRoute() {
        startActivity(DriverInRoutActivity.newIntent(this));
        finish();
    }

    /**
     * Sends the app to the launcher instead of closing. super is not called, so this activity
     * stays in the task and back cannot reach an earlier screen from here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN); // Open the home screen
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The view model gets its navigator and activity first, because every click handler calls
     * getNavigator() and every dialog in the view model reads resources from the activity.
     * MissingPermission is suppressed because the location call below is reached only after both
     * hasPermission checks pass.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();
        viewModel.setNavigator(this);
        viewModel.setActivity(this);

        passwordField = (EditText) findViewById(R.id.etPassword);
        usernameField = (EditText)
                findViewById(R.id.etUsername);

        passwordToggle = findViewById(R.id.show);
        // The location arrives asynchronously. If the driver taps login before it does, the
        // request carries whatever DataManager held earlier. Without both permissions, the code
        // requests them and caches no location in this method.
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Proceed with location-based functionality
            // Get the last known location
            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            // Check if a network provider is available
            if (DialogUtils.isNetworkProviderEnabled(this)) {
                // Get the last known location only if a network provider is available
                fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                    // Got last known location. In some rare situations, this can be null.
                    saveLocation(location);
                });
            }

        } else {
            // Request the location permission using requestPermissionsCompat
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            int requestCode = 100;
            requestPermissionsCompat(permissions, requestCode);
        }
        fillSavedUsername();
    }

    /**
     * Only a go-online value of "false", in any case, sends the driver straight home. Any other
     * value starts the status tracker and then shows the welcome dialog, which picks the ride
     * screen. It runs right after onLoginSuccess passes the response's go-online flag to
     * setDriverDetails.
     */
    public void navigateAfterLogin()
    {
        if (viewModel.getDataManager().getGoOnline().equalsIgnoreCase("false")) {
            viewModel.getNavigator().goHome();
        } else {
            startStatusTracker();
            showWelcomeDialog();
        }
    }


    @Override
    public void openReadyForPickup() {
        startActivity(ReadyForPickupActivity.createIntent(this));
        finish();
    }


    /**
     * If no app can open the link, ActivityNotFoundException is caught and nothing happens.
     */
    @Override
    public void openPrivacyPolicy() {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://company.example/IQ-privacy-policy.html"));
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
        }

    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    /**
     * onCreate looks up etUsername, etPassword and show by id, so this layout has to contain them.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
