/*
 * Base for every data-bound screen. onCreate creates the API client, injects dependencies, applies
 * the stored language and font, inflates the layout and binds the view model. The static
 * currentActivity tracks the resumed screen, and dialogs and intents use it as their context. A
 * preference listener sets a shared flag when the language changes, and the next screen to restart
 * recreates itself. Push notifications arrive through onNewIntent and are shown by type through
 * handleNotification, which reads its title, message and URL from static fields on SplashActivity.
 */
package com.brarano.driver.ui.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.di.module.ApiClient;
import com.brarano.driver.fcm.FcmServiceReceiver;
import com.brarano.driver.fcm.RideRequestQueue;
import com.brarano.driver.init.AlertNotifier;
import com.brarano.driver.init.AnalyticsLogger;
import com.brarano.driver.init.AppUtils;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.init.LocaleHelper;
import com.brarano.driver.reserve.ReserveManager;
import com.brarano.driver.ui.driverInRout.DriverInRoutActivity;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.setting.SettingActivity;
import com.brarano.driver.ui.splash.SplashActivity;

import dagger.android.AndroidInjection;
import ir.briletia.loadingbutton.NormalButton;
import ir.briletia.netwatch.listener.NetWatchListener;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * T is the generated binding class for the layout and V is the view model bound to it.
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity implements
        NetWatchListener {


    static {
        // Runs once when the class first loads, before any screen is created, so vector drawables
        // referenced from resources work in every subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Set in onResume and cleared in onDestroy if it still points to the destroyed screen.
     */
    public static BaseActivity currentActivity;
    /**
     * Static so that a change seen while one screen is open can be acted on by whichever screen
     * restarts next.
     */
    protected static boolean languageChanged = false;
    /**
     * Type codes for showMessage: loginCode shows a titled dialog and snackbarCode shows a
     * snackbar.
     */
    public static int loginCode = 1;
    public static int snackbarCode = 2;

    public static BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    private T binding;
    private V viewModel;
    private final PreferenceChangeListener preferenceChangeListener = new PreferenceChangeListener();
    /**
     * Null until onCreate runs.
     */
    protected ICallApi api;
    public String className = getClass().getName();

    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    /**
     * onCreate calls this after injection, so subclasses can return their injected field.
     */
    public abstract V getViewModel();

    /**
     * Both buttons clear the current ride id and status to empty strings and open the home screen.
     * The dialog uses the tracked current screen as its context, while finish acts on this
     * instance.
     */
    private void showRideEndedDialog() {
        DialogUtils.showAlertDialog(getCurrentActivity(),
                SplashActivity.notificationTitle,
                SplashActivity.notificationMessage,
                getResources().getString(R.string.btn_ok),
                new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        getViewModel().getDataManager().setCurrentRideId("");
                        getViewModel().getDataManager().setCurrentRideStatus("");
                        startActivity(new Intent(BaseActivity.getCurrentActivity(), HomeActivity.class));
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        getViewModel().getDataManager().setCurrentRideId("");
                        getViewModel().getDataManager().setCurrentRideStatus("");
                        startActivity(new Intent(BaseActivity.getCurrentActivity(), HomeActivity.class));
                        finish();
                    }
                });
    }

    /**
     * Confirm opens the system location settings. Cancel refreshes the home fragment only if the
     * tracked current screen is the home activity.
     */
    private void showLocationSettingsDialog() {
        DialogUtils.showTwoButtonDialog(getCurrentActivity(), getResources().getString(R.string.location_incorrect), getResources().getString(R.string.LOCATION_SETTING), getResources().getString(R.string.btn_cancel), new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm() {
                Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(gpsOptionsIntent);
            }

            @Override
            public void onCancel() {
                if (BaseActivity.getCurrentActivity() instanceof HomeActivity) {
                    ((HomeActivity) BaseActivity.getCurrentActivity()).refreshHomeFragment();
                }
            }
        });
    }

    private void setupBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // An already-set view model is kept, so a later call reuses it instead of asking the
        // subclass again.
        viewModel = viewModel == null ? getViewModel() : viewModel;
        // The variable id from getBindingVariable must match the one the layout declares, or the
        // view model is not bound.
        binding.setVariable(getBindingVariable(), viewModel);
        binding.executePendingBindings();
    }

    private void showPopupMessage() {
        DialogUtils.showAlertDialog(getCurrentActivity(),
                SplashActivity.notificationTitle,
                SplashActivity.notificationMessage,
                getResources().getString(R.string.pop_up_ok),
                null);
    }

    /**
     * Confirm opens the notification URL only when it is non-empty; notificationUrl must not be
     * null, or equals throws.
     */
    private void showUrlDialog() {
        DialogUtils.showQuestionDialog(getCurrentActivity(),
                SplashActivity.notificationTitle,
                SplashActivity.notificationMessage,
                getResources().getString(R.string.see),
                getResources().getString(R.string.cancel),
                new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        if (!SplashActivity.notificationUrl.equals("")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(SplashActivity.notificationUrl));
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public View getOfflineView() {
        // Inflated fresh on each call with no parent, for the network watcher to show while
        // offline.
        return LayoutInflater.from(this).inflate(R.layout.alert_no_network, null);
    }

    public void showMessageRes(int type, int message) {
        showMessage(type, getString(message));
    }

    /**
     * Any type other than the two codes shows nothing.
     */
    public void showMessage(int type, String message) {
        if (type == loginCode) {
            DialogUtils.showTitledMessageDialog(this, getResources().getString(R.string.login), message, null);
        } else if (type == snackbarCode) {
            Snackbar.make(this.getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
        }
    }

    public void clearQueueAndOpenDriverInRoute() {
        // Pending ride requests are dropped before the in-route screen opens.
        RideRequestQueue.getInstance(getApplicationContext()).clearQueue();
        startActivity(DriverInRoutActivity.newIntent(this));
        finish();
    }

    public void injectDependencies() {
        AndroidInjection.inject(this);
    }

    /**
     * With animation, the screen finishes and restarts from its own intent using the middle-fade
     * transitions. Without animation, recreate is used on Honeycomb and later, and on older
     * versions a manual restart is done with animations suppressed.
     */
    @SuppressLint("NewApi")
    public void restartActivity(boolean includeAnimation) {
        if (includeAnimation) {
            Intent intent = getIntent();
            finish();
            overridePendingTransition(R.anim.from_middle, R.anim.to_middle);
            startActivity(intent);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                recreate();
            } else {
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();

                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        }
    }

    /**
     * Below Android M this does nothing and no result callback follows, because permissions are
     * granted at install time there.
     */
    @TargetApi(23)
    public void requestPermissionsCompat(String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasPermission(String permission) {
        // Below M every permission counts as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void checkNetwork() {
        // Replays a stored notification intent through onNewIntent, so an alert that arrived
        // earlier is handled when the screen resumes.
        if (AlertNotifier.getInstance(this).getIntent() != null) {
            onNewIntent(AlertNotifier.getInstance(this).getIntent());
        }
        // The network watcher is registered only up to API 27 (O_MR1).
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            ir.briletia.netwatch.NetWatch.builder(getCurrentActivity()).setIcon(R.mipmap.ic_no_service).setCallback(this).setNotificationEnabled(true).setOverlayEnabled(true).register();
        }
    }

    public void showLocationSettingsOnUi() {
        // Posts to the UI thread, so callers on other threads can use it.
        runOnUiThread(() -> {
            showLocationSettingsDialog();
        });
    }

    @Override
    public void onStateChanged(int newState) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context for the Calligraphy font library, which must happen here before any
        // view is inflated.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void goHome() {
        startActivity(HomeActivity.createIntent(getCurrentActivity()));
        finish();
    }

    /**
     * The view must be a NormalButton or the cast throws; the intent only opens the dialer with
     * the support number filled in.
     */
    public void callSupport(View view) {
        ((NormalButton) view).hideLoading();
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "07000000000", null)));
    }

    public void gotoSettings(View view) {
        ((NormalButton) view).hideLoading();
        startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), 0);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open notice, then lets ReserveManager consume it, and only if
        // neither acts does the screen go back.
        if (!ui.notice.Notices.simple(this).dismiss())
            if (!ReserveManager.handleBack())
                super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API client exists before injection and before subclass code that reads api.
        api = ApiClient.getInstance(this).createDefaultApi();
        // Injection must come before getViewModel on the next line, since subclasses return their
        // injected field.
        injectDependencies();
        // The locale, and the font it takes, are set before setContentView so the inflated layout
        // uses them.
        LocaleHelper.setLocale(this, getViewModel().getDataManager().getDefaultLanguage());
        AppUtils.setupFont(this);
        setupBinding();
        // The listener only flags a change of the language key in this preferences file.
        SharedPreferences prefs = getSharedPreferences("fanava_driver_pref", Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        AnalyticsLogger.getInstance().logPageViewed(getClass().getCanonicalName());
    }

    @Override
    protected void onDestroy() {
        ir.briletia.netwatch.NetWatch.unregister(this);
        // A screen destroyed after another has already resumed leaves that newer screen as
        // current.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The flag is consumed here, so each pending notification is handled once.
        if (FcmServiceReceiver.pendingChange) {
            FcmServiceReceiver.pendingChange = false;
            this.handleNotification();
            // Clears the stored intent for that notification type so that checkNetwork does not
            // replay it.
            if (intent.getBooleanExtra("from_push_notification", false)) {
                AlertNotifier.getInstanceWithType(this, intent.getStringExtra("eNotificationType")).setIntent(null);
            }
        }
    }

    public void onLocationChanged(Location location) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The settings screen is skipped and the flag stays set for the next screen that restarts.
        if (this instanceof SettingActivity)
            return;
        if (languageChanged) {
            restartActivity(false);
            // Cleared after the restart, so only the first non-settings screen restarted after a
            // change recreates itself.
            languageChanged = false;
        }
    }

    @Override
    protected void onResume() {
        // Set before checkNetwork, which uses getCurrentActivity as the watcher's context.
        currentActivity = this;
        super.onResume();
        checkNetwork();
    }

    public void openReserveDrawer(View v) {
        ReserveManager.refresh(this);
    }

    private class PreferenceChangeListener
            implements SharedPreferences.OnSharedPreferenceChangeListener {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            if (key.equals("PREF_KEY_DEFAULT_LANGUAGE")) {
                languageChanged = true;
            }
        }
    }

    public T getBinding() {
        return binding;
    }

    public ICallApi getApi() {
        return api;
    }

    /**
     * Wakes and unlocks the screen, then picks the dialog from the notification type, ignoring
     * case. An unknown type only wakes the screen, and any exception, for example from a null
     * type, is printed and swallowed.
     */
    public void handleNotification() {
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            if (SplashActivity.notificationType.equalsIgnoreCase("ChangeRide")) {
                runOnUiThread(this::showPopupMessage);
            } else if (SplashActivity.notificationType.equalsIgnoreCase("Info")) {
                // Unlike the other types, the Info notice is shown on the calling thread rather
                // than posted to the UI thread.
                ui.notice.Notices.simple(this).setPosition(ui.notice.NoticePositions.positionTop).simple()
                        .show(SplashActivity.notificationMessage, SplashActivity.notificationTitle, R.drawable.notifications_mail);
            } else if (SplashActivity.notificationType.equalsIgnoreCase("url")) {
                runOnUiThread(this::showUrlDialog);
            } else if (SplashActivity.notificationType.equalsIgnoreCase("Cancelled")
                    || SplashActivity.notificationType.equalsIgnoreCase("reached_destination")) {
                runOnUiThread(this::showRideEndedDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
