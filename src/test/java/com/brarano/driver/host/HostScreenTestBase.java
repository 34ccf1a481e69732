package com.brarano.driver.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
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

    @Before
    public void knownPosition() {
        Context app = RuntimeEnvironment.getApplication();
        // The device has a known position in Tehran.
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(35.7);
        here.setLongitude(51.4);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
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
