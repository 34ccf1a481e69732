/*
 * Tests the driver's status tracker against the fake server data. GPS fixes go into the session
 * and onto the online map's car marker. On a timer whose period comes from the login's config, the
 * tracker reports the position and queues any offered ride. While a ride runs, fixes are added to
 * that ride's path. A cancelled ride sends the app back to Home with the session's ride cleared. A
 * driver that the server has marked offline is set back online.
 */
package com.brarano.driver.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;

import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.home.fragment.OnlineMapFragment;
import com.brarano.driver.ui.rideRequest.RideRequestActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The status tracker: GPS fixes, the timed location report and its offers, the ride path. */
public class TrackingTest extends HomeTestBase {

    /** The tracker reports every TIME_DRIVER_UPDATE_LOCATION seconds, from the login's config. */
    @Before
    public void reportEveryFiveSeconds() {
        synchronized (data()) {
            // The config is changed before any test logs in, so the login already hands the
            // tracker the five-second period.
            data().getAsJsonObject("config").addProperty("TIME_DRIVER_UPDATE_LOCATION", "5");
        }
    }

    @Test
    public void fixesAreStoredAndShownAndTheTimerReportsThemAndQueuesAnOffer() {
        HomeActivity home = logIn("09120000001");
        OnlineMapFragment online = goOnline(home);
        // startedTracker is called after going online, so the tracker is expected to start only
        // then.
        startedTracker();
        GoogleMap map = mapOf(online.getChildFragmentManager());
        waitUntil("the car", () -> map.getMarkers().size() == 1);
        Marker car = map.getMarkers().get(0);

        // The fix latitude 35.71, longitude 51.35 and bearing 45 must come back as the strings
        // "35.71", "51.35" and "45.0", the bearing going through a floating-point value.
        shadowOf(locations).simulateLocation(fix(LocationManager.GPS_PROVIDER, 35.71, 51.35, 45));
        DataManager session = AppDataManager.getInstance(RuntimeEnvironment.getApplication());
        waitUntil("the stored fix", () -> "35.71".equals(session.getLatitude()));
        assertEquals("51.35", session.getLongitude());
        assertEquals("45.0", session.getBearing());
        // The marker captured before the fix must move to the fix's latitude, so the map follows
        // the same fix the session stored.
        waitUntil("the car at the fix", () -> Math.abs(car.getPosition().latitude - 35.71) < 1e-9);

        // On the timer the position goes to the server, whose answer names ride 101, waiting for
        // this driver.
        waitUntil("the report", () -> "35.71".equals(driverField("1", "fLatitude")));
        // The report's answer offers ride 101, which the tracker turns into a RideRequestActivity
        // whose extra names that ride.
        Intent offer = started(RideRequestActivity.class);
        assertEquals("101", offer.getStringExtra("iRideRequestId"));
    }

    @Test
    public void whileARideRunsTheTimerSendsItsPathAndACancelledRideGoesHome() {
        // Making the driver online and ride 101 DriverEnroute before login means the session
        // starts with a running ride, so the timer sends the ride's path instead of plain reports.
        synchronized (data()) {
            item("drivers", "iDriverId", "1").addProperty("eGoOnline", "true");
            item("rides", "iRideRequestId", "101").addProperty("eRideStatus", "DriverEnroute");
        }
        // submitLogin is used instead of logIn, because with a running ride Home is not the screen
        // this test goes on with.
        submitLogin("09120000001");
        startedTracker();
        shadowOf(locations).simulateLocation(fix(LocationManager.GPS_PROVIDER, 35.705, 51.338, 10));
        // The path array exists only after the first timed send, so both its presence and a
        // non-empty size are awaited under the lock.
        waitUntil("the ride path", () -> {
            synchronized (data()) {
                JsonObject ride = item("rides", "iRideRequestId", "101");
                return ride.has("path") && ride.getAsJsonArray("path").size() > 0;
            }
        });
        synchronized (data()) {
            JsonObject point = item("rides", "iRideRequestId", "101").getAsJsonArray("path").get(0).getAsJsonObject();
            assertEquals(35.705, point.get("latitude").getAsDouble(), 1e-9);
            // Setting the ride to Cancelled in the server data is what the next timed send must
            // notice.
            item("rides", "iRideRequestId", "101").addProperty("eRideStatus", "Cancelled");
        }
        started(HomeActivity.class);
        DataManager session = AppDataManager.getInstance(RuntimeEnvironment.getApplication());
        // Both the ride status and the in-progress ride id are empty after the cancel, so no
        // running ride is left in the session.
        assertEquals("", session.getRideStatus());
        assertEquals("", session.getInProgressRideId());
    }

    @Test
    public void whenTheServerHasTheDriverOfflineTheTrackerGoesOnlineAgain() {
        HomeActivity home = logIn("09120000001");
        goOnline(home);
        startedTracker();
        synchronized (data()) {
            // Flipping eGoOnline to false on the server stands for the server dropping the driver,
            // and the tracker's next exchange must set it back to "true".
            item("drivers", "iDriverId", "1").addProperty("eGoOnline", "false");
        }
        waitUntil("online again", () -> "true".equals(driverField("1", "eGoOnline")));
        // The tracker going online again is also expected to bring Home up again.
        started(HomeActivity.class);
    }
}
