/*
 * Runs the driver app's startup screen: it asks for location permissions, caches the last known
 * position, checks Google Play services and then asks SplashViewModel for the latest version,
 * which can lead to a language reload and an automatic login. The view model reports back through
 * the SplashView callbacks, and routeToNextScreen turns the stored login mode, go-online flag and
 * ride status into a route code kept in the view model. A runnable on the activity's handler polls
 * that code every 1.5 seconds, starts the matching screen and finishes this one. Polling restarts
 * in onResume and is cancelled in onStop and onDestroy.
 */
package com.brarano.driver.ui.splash;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.brarano.driver.R;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.binding.SplashBinding;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.service.StatusTracker;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.driverInRout.DriverInRoutActivity;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.login.LoginActivity;
import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardActivity;
import com.brarano.driver.ui.readyForPickup.ReadyForPickupActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends BaseActivity<SplashBinding, SplashViewModel> implements SplashView {

    private final static String TAG = SplashActivity.class.getSimpleName();
    /**
     * Bound to the looper of the thread that constructs the activity, so every routeRunnable check
     * runs on that thread.
     */
    final Handler handler = new Handler(Looper.myLooper());
    public static String notificationType;
    public static String notificationMessage;
    public static String notificationTitle;
    public static String notificationUrl;
    SplashBinding splashBinding;
    /**
     * Set by SplashActivityMembersInjector; onCreate uses it at once, so it must be filled before
     * onCreate runs.
     */
    @Inject
    SplashViewModel splashViewModel;
    @Inject
    GoogleApiAvailability googleApiAvailability;
    /**
     * Holds the last dialog built by onCreateDialog.
     */
    private ProgressDialog progressDialog;
    // Polls the route state set by the view model and opens the matching screen once it is known.
    Runnable routeRunnable = new Runnable() {
        public void run() {
            // Route codes are the view model fields 2 to 7; its initial state 0 matches none of
            // them and falls through to the retry branch.
            if (getViewModel().getRouteState() == getViewModel().routeLogin) {
                openLogin();
            } else if (getViewModel().getRouteState() == getViewModel().routeLoggedOutHome) {
                // Stores the offline flag before opening home, so the go-online value reads
                // "false" from then on.
                getViewModel().getDataManager().setGoOnline("false");
                goHome();
            } else if (getViewModel().getRouteState() == getViewModel().routeHome) {
                goHome();
            } else if (getViewModel().getRouteState() == getViewModel().routeDriverEnroute) {
                openDriverInRoute();
            } else if (getViewModel().getRouteState() == getViewModel().routeReadyForPickup) {
                openReadyForPickup();
            } else if (getViewModel().getRouteState() == getViewModel().routePassengerOnBoard) {
                openPassengerOnBoard();
            } else {
                // No route yet, so check again in 1500 ms; the runnable reposts itself until a
                // route is set or cancelRoutingCheck removes it.
                handler.postDelayed(routeRunnable, 1500);
            }
        }

    };

    /**
     * Any ConnectionResult other than SUCCESS, such as missing, outdated or disabled, counts as
     * unavailable.
     */
    private boolean isGooglePlayServicesAvailable() {
        return googleApiAvailability.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
    }

    /**
     * Together the three flags start the splash screen as the root of a new task and clear every
     * activity already in it.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Saves the fix as strings in the DataManager for performLogin to send; Float.toString turns a
     * bearing of 90 into "90.0". A null location throws on its first read, before any value is
     * written.
     */
    private void updateLocation(Location location) {
        try {
            getViewModel().getDataManager().setLatitude(String.valueOf(location.getLatitude()));
            getViewModel().getDataManager().setLongitude(String.valueOf(location.getLongitude()));
            getViewModel().getDataManager().setBearing(Float.toString(location.getBearing()));

        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    private void runRoutingCheck() {
        // Removing the pending post first keeps a second polling chain from starting when onResume
        // runs again.
        handler.removeCallbacks(routeRunnable);
        routeRunnable.run();
    }

    private void enableStatusTracking() {
        // Tracking starts from the activity BaseActivity reports as current, not necessarily this
        // one.
        StatusTracker.startTracking(com.brarano.driver.ui.base.BaseActivity.getCurrentActivity(), true);
    }

    private void cancelRoutingCheck() {
        handler.removeCallbacks(routeRunnable);
    }

    @Override
    public void openUrl(String url) {
        // The view model calls this with the download link when the server reports a newer build.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    public void openPassengerOnBoard() {
        startActivity(PassengerOnBoardActivity.createIntent(BaseActivity.getCurrentActivity()));
        // Finishing takes the splash screen off the back stack, so Back cannot return to it.
        finish();
    }

    /**
     * Logs in again with the mobile number and password stored from an earlier session, plus the
     * device token and ANDROID_ID. Position fields carry the cached values only while the network
     * location provider is on; otherwise they go as empty strings.
     */
    @Override
    public void performLogin() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("vEmail__vMobileNumber", splashViewModel.getDataManager().getMobileNumber());
            params.put("vPassword", splashViewModel.getDataManager().getPassword());
            params.put("app_version", "128");
            params.put("app_type", "android");
            params.put("vDeviceToken", splashViewModel.getDataManager().getGcmToken());
            params.put("vUuid", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
            params.put("auto", "true");
            if (DialogUtils.isNetworkProviderEnabled(this)) {
                params.put("fLatitude", getViewModel().getDataManager().getLatitude());
                params.put("fLongitude", getViewModel().getDataManager().getLongitude());
                params.put("vDirection", String.valueOf(getViewModel().getDataManager().getBearing()));
            } else {
                params.put("fLatitude", "");
                params.put("fLongitude", "");
                params.put("vDirection", "");
            }
            // The reply is handled under id 1001, which saves the driver details and then calls
            // routeToNextScreen.
            splashViewModel.login(api, BaseActivity.getCurrentActivity(), params);
        } catch (Exception ex) {
            // Any exception while building or sending the request shows the generic data-incorrect
            // alert instead of logging in.
            DialogUtils.showAlertDialog(BaseActivity.getCurrentActivity(), getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            ex.printStackTrace();
        }
    }

    @Override
    public void checkNetwork() {

    }

    @Override
    public SplashViewModel getViewModel() {
        return splashViewModel;
    }


    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void goHome() {
        startActivity(HomeActivity.createIntent(this));
        finish();
    }

    @Override
    public void onStateChanged(int newState) {
        checkLastVersion(false);
        super.onStateChanged(newState);
    }

    @Override
    public void openLogin() {
        startActivity(LoginActivity.createIntent(this));
        finish();
    }

    public void openDriverInRoute() {
        startActivity(DriverInRoutActivity.newIntent(BaseActivity.getCurrentActivity()));
        finish();
    }


    @Override
    public void loadLanguages() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("eDeviceType", "AndroidDriver");
            splashViewModel.loadLanguageList(api, BaseActivity.getCurrentActivity(), params);
        } catch (Exception ex) {
            DialogUtils.showAlertDialog(BaseActivity.getCurrentActivity(), getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashBinding = getBinding();
        // The view model needs its navigator and activity before any request below, because its
        // replies and error dialogs go through both.
        splashViewModel.setNavigator(this);
        splashViewModel.setActivity(this);
        final GifImageView gifImageView = (GifImageView) findViewById(R.id.gif_view);
        final GifDrawable gifDrawable = (GifDrawable) gifImageView.getDrawable();
        // Plays the splash animation once instead of looping.
        gifDrawable.setLoopCount(1);
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Request code 100; onRequestPermissionsResult starts the version check once fine
            // location is granted.
            this.requestPermissionsCompat(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
        } else {
            if (DialogUtils.isNetworkProviderEnabled(this)) {

                FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
                if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != 0
                        && ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
                    return;
                }
                // The last known fix arrives asynchronously and may be null; updateLocation
                // handles both cases.
                mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        updateLocation(location);
                    }
                });

            }
        }

        if (!isGooglePlayServicesAvailable()) {
            // Without Play services no version check starts here, so the route stays 0 and the
            // runnable keeps polling.
            DialogUtils.showToast(this, getResources().getString(R.string.google_play_services_not_installed));
        } else {

            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
                    hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                checkLastVersion(false);

            } else {
                this.requestPermissionsCompat(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
            }
        }
        // Starts polling; no reply has arrived yet, so this normally just schedules the next check
        // 1.5 seconds out.
        routeRunnable.run();

    }

    @Override
    @SuppressWarnings("deprecation")
    protected Dialog onCreateDialog(int id) {
        // The dialog id is not read, so every showDialog call gets this horizontal progress
        // dialog, scaled from 0 to 100 and shown at once.
        progressDialog = new ProgressDialog(BaseActivity.getCurrentActivity());
        progressDialog.setMessage(getResources().getString(R.string.software_updating));
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
        return progressDialog;
    }

    @Override
    protected void onDestroy() {
        // Stops the pending check so it cannot start another screen after the activity is gone.
        cancelRoutingCheck();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        try {
            // Each denied permission gets its own alert naming it, and confirming that alert
            // finishes the activity. An empty result array, as on a cancelled request, skips the
            // loop.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    DialogUtils.showAlertDialog(this, getResources().getString(R.string.no_permission_title), getResources().getString(R.string.get_permission_failed) + "\n\n" + permissions[i], getResources().getString(R.string.btn_alert), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else {
                    // Index 0 is fine location in both requests this activity makes; checking only
                    // that index means granting both starts one version request, not two.
                    if (i == 0) {
                        checkLastVersion(false);

                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // onStop removed the pending check, so polling has to restart when the screen returns.
        runRoutingCheck();
        super.onResume();
    }

    @Override
    protected void onStop() {
        cancelRoutingCheck();
        super.onStop();
    }

    @Override
    public void checkLastVersion(boolean error) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "LAST_VERSION_DRIVER");
            splashViewModel.requestLastVersion(api, BaseActivity.getCurrentActivity(), params);
        } catch (Exception ex) {
            DialogUtils.showAlertDialog(BaseActivity.getCurrentActivity(), getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            ex.printStackTrace();
        }
    }


    /**
     * Runs after a successful automatic login and tests, in order, logged-out mode, a go-online
     * value of "false", then the ride status; the first match picks the route. Example: logged in,
     * online "true" and status "ReadyForPickup" start tracking and set route 6, which the runnable
     * opens as ReadyForPickupActivity. An empty or unrecognized status goes home.
     */
    @Override
    public void routeToNextScreen() {
        if (getViewModel().getDataManager().getLoggedInMode() == DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType()) {
            // Tracking stops for logged-out and offline drivers and starts for every other route.
            StatusTracker.stopTracking(BaseActivity.getCurrentActivity(), true);
            getViewModel().setRouteState(getViewModel().routeLogin);

        } else if (getViewModel().getDataManager().getGoOnline().equalsIgnoreCase("false")) {
            StatusTracker.stopTracking(BaseActivity.getCurrentActivity(), true);
            getViewModel().setRouteState(getViewModel().routeLoggedOutHome);

        } else if (getViewModel().getDataManager().getRideStatus() != null && !getViewModel().getDataManager().getRideStatus().equalsIgnoreCase("")) {
            if (splashViewModel.getDataManager().getRideStatus() != null && splashViewModel.getDataManager().getRideStatus().equalsIgnoreCase("DriverEnroute")) {
                enableStatusTracking();
                getViewModel().setRouteState(getViewModel().routeDriverEnroute);

            } else if (splashViewModel.getDataManager().getRideStatus() != null && splashViewModel.getDataManager().getRideStatus().equalsIgnoreCase("ReadyForPickup")) {
                enableStatusTracking();
                getViewModel().setRouteState(getViewModel().routeReadyForPickup);

            } else if (splashViewModel.getDataManager().getRideStatus() != null && splashViewModel.getDataManager().getRideStatus().equalsIgnoreCase("PassengerOnBoard")) {
                enableStatusTracking();
                getViewModel().setRouteState(getViewModel().routePassengerOnBoard);

            } else {
                enableStatusTracking();
                getViewModel().setRouteState(getViewModel().routeHome);
            }
        } else {
            enableStatusTracking();
            getViewModel().setRouteState(getViewModel().routeHome);

        }


    }

    public void openReadyForPickup() {
        startActivity(ReadyForPickupActivity.createIntent(BaseActivity.getCurrentActivity()));
        finish();
    }
}
