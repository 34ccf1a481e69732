/*
 * Takes Home from the online map back to offline in two ways, checking both the screen and driver
 * 1's record in the server data. Each test logs in and goes online. One test confirms the offline
 * icon's dialog. The other switches the network location provider off while the activity is paused
 * and cancels the dialog shown on resume. Both end with OfflineHomeFragment at page 0 and
 * eGoOnline false.
 */
package com.brarano.driver.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;

import com.brarano.driver.R;
import com.brarano.driver.service.StatusTracker;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.home.fragment.OfflineHomeFragment;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The online map page: going offline, confirmed or after refusing the location settings. */
public class GoOfflineTest extends HomeTestBase {

    @Test
    public void goingOfflineIsConfirmedSentAndStopsTheTracker() {
        HomeActivity home = logIn("09120000001");
        goOnline(home);
        // Drains the tracker's start intent and runs the service, so the stop checked below
        // follows a running tracker.
        startedTracker();
        home.findViewById(R.id.img_online).performClick();
        // The record changes only after the dialog's OK, so it still reads true here.
        assertEquals("true", driverField("1", "eGoOnline"));
        clickInDialog(R.id.btnOk);
        waitUntil("the offline page", () -> page(home, 0) instanceof OfflineHomeFragment);
        assertEquals("false", driverField("1", "eGoOnline"));
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(StatusTracker.class.getName(), stop.getComponent().getClassName());
        ViewPager pager = home.findViewById(R.id.pager);
        waitUntil("page 0", () -> pager.getCurrentItem() == 0);
    }

    @Test
    public void refusingTheLocationSettingsOnReturnTakesTheDriverOffline() {
        HomeActivity home = logIn("09120000001");
        goOnline(home);
        // The driver leaves the app, turns the network location off and comes back.
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(home);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        device.callActivityOnResume(home);
        clickInDialog(R.id.btnCancel);
        waitUntil("the offline page", () -> page(home, 0) instanceof OfflineHomeFragment);
        assertEquals("false", driverField("1", "eGoOnline"));
    }
}
