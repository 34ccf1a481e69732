/*
 * Checks the offline page's statistics and the ways that going online can turn out. The first test
 * reads the request and ride counts, goes online and follows the car marker as a new GPS fix
 * arrives. The others cover having no last fix, a switched-off network provider, and an auto-start
 * screen offered before going online. HomeTestBase's device setup supplies the enabled providers
 * and the last network fix (35.70, 51.34, bearing 90) that these expectations rely on.
 */
package com.brarano.driver.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.home.fragment.OfflineHomeFragment;
import com.brarano.driver.ui.home.fragment.OnlineMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The offline page: ride statistics, and going online. */
public class GoOnlineTest extends HomeTestBase {

    @Test
    public void goingOnlineStartsTheTrackerAndShowsTheCarOnTheMap() {
        HomeActivity home = logIn("09120000001");
        TextView requests = home.findViewById(R.id.ride_request);
        // digits turns the app's script into ASCII, so the request count is compared as the string
        // "3" once the statistics load.
        waitUntil("the statistics", () -> "3".equals(digits(requests.getText())));
        assertEquals("1", digits(((TextView) home.findViewById(R.id.ride_number)).getText()));

        OnlineMapFragment online = goOnline(home);
        assertEquals("true", driverField("1", "eGoOnline"));
        // The latitude and direction sent to the server come from the last known network fix set
        // in HomeTestBase.
        assertEquals("35.7", driverField("1", "fLatitude"));
        assertEquals("90.0", driverField("1", "vDirection"));
        assertNotNull(startedTracker());
        GoogleMap map = mapOf(online.getChildFragmentManager());
        waitUntil("the car", () -> map.getMarkers().size() == 1);
        Marker car = map.getMarkers().get(0);
        assertEquals(35.70, car.getPosition().latitude, 1e-9);
        assertEquals(51.34, car.getPosition().longitude, 1e-9);
        assertEquals(90f, car.getRotation(), 0f);
        assertEquals(car.getPosition(), map.getCameraPosition().target);
        // Heading west, the car turns to 270 degrees (or -90), clockwise from north as the map counts.
        shadowOf(locations).simulateLocation(fix(LocationManager.GPS_PROVIDER, 35.70, 51.33, 270));
        // Idling the main looper for two seconds lets queued main-thread work, including the
        // location callback, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Adding 360 and taking the remainder maps -90 to 270 and leaves 270 at 270, so either
        // form passes within 5 degrees.
        assertEquals(270f, (car.getRotation() + 360) % 360, 5f);
        home.findViewById(R.id.img_traffic).performClick();
        assertTrue(map.isTrafficEnabled());
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_traffic_on).getVisibility());
    }

    @Test
    public void withNoPositionYetTheMapFramesTehranUntilTheFirstFix() {
        // Clearing the network fix leaves the app with no position when it goes online.
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        HomeActivity home = logIn("09120000001");
        OnlineMapFragment online = goOnline(home);
        startedTracker();
        GoogleMap map = mapOf(online.getChildFragmentManager());
        // Waits for the camera to move north of 35 degrees, then checks the target to within 0.001
        // degrees.
        waitUntil("the Tehran frame", () -> map.getCameraPosition().target.latitude > 35);
        assertEquals(35.698, map.getCameraPosition().target.latitude, 1e-3);
        assertEquals(51.334, map.getCameraPosition().target.longitude, 1e-3);
        // No car marker exists until the first fix arrives.
        assertEquals(0, map.getMarkers().size());
        shadowOf(locations).simulateLocation(fix(LocationManager.GPS_PROVIDER, 35.71, 51.35, 45));
        waitUntil("the car", () -> map.getMarkers().size() == 1);
        assertEquals(35.71, map.getMarkers().get(0).getPosition().latitude, 1e-9);
    }

    @Test
    public void withTheNetworkProviderOffTheLocationSettingsComeInstead() {
        HomeActivity home = logIn("09120000001");
        // The provider is switched off after login, so it is only the go online tap that meets the
        // disabled provider.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        home.findViewById(R.id.goOnline).performClick();
        clickInDialog(R.id.btnOk);
        // The dialog's OK opens the system location settings instead of the online map, and the
        // record stays offline.
        startedFor(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        assertEquals("false", driverField("1", "eGoOnline"));
        assertTrue(page(home, 0) instanceof OfflineHomeFragment);
    }

    @Test
    public void anAutoStartScreenIsOfferedBeforeGoingOnline() {
        ComponentName autoStart = new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
        // Registering this component with the package manager gives the app an installed
        // auto-start screen to offer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(autoStart);
        HomeActivity home = logIn("09120000001");
        home.findViewById(R.id.goOnline).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog comes before any online request, so the driver is still offline while it
        // shows.
        assertEquals("false", driverField("1", "eGoOnline"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button starts that component, and going online still completes afterwards.
        started("the auto-start screen", i -> autoStart.equals(i.getComponent()));
        waitUntil("the online map", () -> page(home, 0) instanceof OnlineMapFragment);
        assertEquals("true", driverField("1", "eGoOnline"));
    }
}
