package com.brarano.driver.host;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.ServerTestBase;
import com.brarano.driver.ui.home.HomeActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens that nothing in the app opens: a driver logs in through the Login screen (so the
 * session exists), then the host starts the screen by intent.
 */
abstract class HostScreenTestBase extends ServerTestBase {

    /** The device has a known position in Tehran. */
    @Before
    public void knownPosition() {
        locatedAt(LocationManager.NETWORK_PROVIDER, 35.7, 51.4);
    }

    /** Starts the app, logs in on the Login screen as driver 1 and waits for Home. */
    protected static void logIn() {
        logIn("09120000001", "123456");
        follow(HomeActivity.class);
    }

    /** Starts a declared activity by an explicit intent, as the host can. */
    protected static <T extends Activity> ActivityController<T> startByIntent(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup();
    }

    /** The text of the app's last toast (its own layout), "" when none. */
    protected static String toastText() {
        if (ShadowToast.getLatestToast() == null) {
            return "";
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }
}
