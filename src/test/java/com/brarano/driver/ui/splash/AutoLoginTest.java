/*
 * Checks Splash's automatic login with a session stored by an earlier manual login. logInOnce does
 * that first login; each later launch makes Splash log in again with the stored details and pick
 * the next screen from the reply. Between launches, tests change the server's first driver record
 * through driver(), under the lock on data(), to steer the routing.
 */
package com.brarano.driver.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brarano.driver.ServerTestBase;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.preferences.DriverPreferences;
import com.brarano.driver.ui.driverInRout.DriverInRoutActivity;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.login.LoginActivity;
import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardActivity;
import com.brarano.driver.ui.readyForPickup.ReadyForPickupActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Auto-login at Splash: with a stored session Splash logs in again and routes by the stored state. */
public class AutoLoginTest extends ServerTestBase {

    private JsonObject driver() {
        return data().getAsJsonArray("drivers").get(0).getAsJsonObject();
    }

    private static void logInOnce() {
        logIn("09120000001", "123456");
        follow(HomeActivity.class);
    }

    @Test
    public void storedSessionLogsInAgainAndOpensHome() {
        logInOnce();
        String firstKey = DriverPreferences.getInstance(RuntimeEnvironment.getApplication()).getSecurityKey();
        launch();
        follow(HomeActivity.class);
        // Splash opens Home once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Drains every activity started during the extra three seconds and fails if any of them is
        // a second Home.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        }
        String key = DriverPreferences.getInstance(RuntimeEnvironment.getApplication()).getSecurityKey();
        // Each login gets a fresh key from the server, so the stored key changes and matches the
        // server's copy.
        assertNotEquals(firstKey, key);
        synchronized (data()) {
            assertEquals(driver().get("security_key").getAsString(), key);
        }
        // The stored go-online flag follows the server's, which this test leaves unchanged, and it
        // reads false.
        assertEquals("false", AppDataManager.getInstance(RuntimeEnvironment.getApplication()).getGoOnline());
    }

    @Test
    public void splashRoutesByTheStateTheServerReturns() {
        logInOnce();
        synchronized (data()) {
            // Going online with ride index 2 active makes each launch route by that ride's status,
            // which is changed between launches.
            driver().addProperty("eGoOnline", "true");
            JsonObject ride = data().getAsJsonArray("rides").get(2).getAsJsonObject();
            ride.addProperty("eRideStatus", "DriverEnroute");
        }
        launch();
        waitForStart(DriverInRoutActivity.class);
        synchronized (data()) {
            data().getAsJsonArray("rides").get(2).getAsJsonObject().addProperty("eRideStatus", "ReadyForPickup");
        }
        launch();
        waitForStart(ReadyForPickupActivity.class);
        synchronized (data()) {
            data().getAsJsonArray("rides").get(2).getAsJsonObject().addProperty("eRideStatus", "PassengerOnBoard");
        }
        launch();
        waitForStart(PassengerOnBoardActivity.class);
        synchronized (data()) {
            // A finished ride no longer sends Splash to a ride screen: Home opens, and the online
            // flag from the server is kept as true.
            data().getAsJsonArray("rides").get(2).getAsJsonObject().addProperty("eRideStatus", "Finished");
        }
        launch();
        waitForStart(HomeActivity.class);
        assertEquals("true", AppDataManager.getInstance(RuntimeEnvironment.getApplication()).getGoOnline());
    }

    @Test
    public void refusedAutoLoginOpensLogin() {
        logInOnce();
        synchronized (data()) {
            // Changing the password on the server makes the stored one fail, so Splash falls back
            // to Login.
            driver().addProperty("vPassword", "changed-elsewhere");
        }
        launch();
        follow(LoginActivity.class);
    }
}
