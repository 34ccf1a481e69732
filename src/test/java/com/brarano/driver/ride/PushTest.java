/*
 * Sends data messages to the app's messaging service through push() and checks how each
 * eNotificationType is handled. The checks cover which screen opens, what lands in preferences,
 * and which notification, vibration and sound follow, as well as which pushes are dropped. Each
 * test first brings the app into a state: logged in, online, or inside a ride through openRideAt.
 * It then pushes and follows the activities the app starts, in order. Sound checks read the alert
 * notifier's private sound pool by reflection.
 */
package com.brarano.driver.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Vibrator;

import com.brarano.driver.R;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.init.AlertNotifier;
import com.brarano.driver.service.StatusTracker;
import com.brarano.driver.ui.detailRide.DetailRideActivity;
import com.brarano.driver.ui.driverInRout.DriverInRoutActivity;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.login.LoginActivity;
import com.brarano.driver.ui.rideRequest.RideRequestActivity;
import com.brarano.driver.ui.splash.SplashActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Data messages from the push host, by eNotificationType. */
public class PushTest extends RideTestBase {

    /**
     * The server ride is made to match the push: offered to driver 1, offered just now, and
     * carrying the same eTag as the push.
     */
    @Test
    public void rideRequestPushQueuesTheOfferAndOpensIt() {
        goOnline();
        synchronized (data()) {
            // The server has offered ride 101 to this driver and pushes it.
            ride().addProperty("offeredTo", "1");
            ride().addProperty("offeredAtMs", System.currentTimeMillis());
            ride().addProperty("eTag", "push-tag-1");
        }
        push("RideRequest", "New ride", "A passenger is waiting",
                "\"iRideRequestId\":\"" + RIDE + "\",\"eTag\":\"push-tag-1\"");
        // The push itself sets the local ride status and starts the offer screen, which loads the
        // seeded pickup address.
        assertEquals("RideRequest", prefs().getRideStatus());
        RideRequestActivity offer = follow(RideRequestActivity.class);
        assertEquals("Azadi Square", offer.getViewModel().sourceAddress.get());
        // An offer vibrates for 800 ms and plays the cabin sound. The info push below gives 500 ms
        // and the change sound instead.
        assertEquals(800, shadowOf(vibrator()).getMilliseconds());
        assertTrue(played(R.raw.cabin));
    }

    @Test
    public void infoAndUrlPushesAreStoredNotifiedAndShown() throws Exception {
        logIn();
        follow(HomeActivity.class);
        // This info push carries storage 1 and an empty eRideRequestForm. It is posted as
        // notification 100 and kept as the first stored notification.
        push("Info", "Fuel prices", "Fuel costs more from today", "\"storage\":1,\"eRideRequestForm\":\"\"");
        Notification posted = shadowOf(notifications()).getNotification(100);
        assertEquals("Fuel prices", shadowOf(posted).getContentTitle());
        assertEquals(500, shadowOf(vibrator()).getMilliseconds());
        assertTrue(played(R.raw.change));
        assertEquals("Fuel costs more from today", prefs().getNotifications().get(0).getMessage());
        // The app starts Home again, and Home shows the stored message in its notice view.
        HomeActivity home = follow(HomeActivity.class);
        assertTrue(texts(home.findViewById(R.id.notice_desc).getRootView()).contains("Fuel costs more from today"));

        // A url push nests its link under data. It is stored as a second notification, and the
        // Home it starts asks a question whose yes button starts a view intent for that link.
        push("url", "New rules", "Read the new rules", "\"data\":{\"url\":\"https://company.example/rules\"}");
        assertEquals(2, prefs().getNotifications().size());
        follow(HomeActivity.class);
        tapInDialog(R.id.btn_question_yes);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://company.example/rules", browser.getDataString());
    }

    /**
     * With Finished stored as the local ride status, the info push leads to a single Home start
     * and nothing after it.
     */
    @Test
    public void infoPushWithAnUnknownStoredRideStatusOpensHomeOnce() {
        logIn();
        follow(HomeActivity.class);
        prefs().setRideStatus("Finished");
        push("Info", "Fuel prices", "Fuel costs more from today", "\"storage\":1,\"eRideRequestForm\":\"\"");
        follow(HomeActivity.class);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * The server marks the ride cancelled before the push. The push plays the negative sound and
     * restarts at the splash screen, which shows the message. OK then leads Home with the stored
     * ride status and ride id both emptied.
     */
    @Test
    public void cancelledPushShowsItsMessageThenClearsTheRideAtHome() {
        openRideAt("DriverEnroute", DriverInRoutActivity.class);
        synchronized (data()) {
            ride().addProperty("eRideStatus", "Cancelled");
        }
        push("Cancelled", "Ride cancelled", "The passenger cancelled the ride", "\"iRideRequestId\":\"" + RIDE + "\"");
        assertTrue(played(R.raw.negative));
        follow(SplashActivity.class);
        assertTrue(texts(dialogWith(R.id.btn_alert_ok).getWindow().getDecorView())
                .contains("The passenger cancelled the ride"));
        tapInDialog(R.id.btn_alert_ok);
        follow(HomeActivity.class);
        assertEquals("", prefs().getRideStatus());
        assertEquals("", prefs().getInProgressRideId());
    }

    /**
     * reached_destination opens DetailRideActivity for ride 101 and shows the passenger's message
     * over it. After OK, it clears the local ride the same way a cancel does.
     */
    @Test
    public void reachedDestinationPushOpensTheRideDetailThenClearsTheRide() {
        openRideAt("PassengerOnBoard", com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardActivity.class);
        push("reached_destination", "Ride ended", "The passenger marked the ride ended", "\"iRideRequestId\":\"" + RIDE + "\"");
        DetailRideActivity detail = open(DetailRideActivity.class);
        assertEquals(RIDE, detail.getIntent().getStringExtra("iRideRequestId"));
        assertTrue(texts(dialogWith(R.id.btn_alert_ok).getWindow().getDecorView())
                .contains("The passenger marked the ride ended"));
        tapInDialog(R.id.btn_alert_ok);
        follow(HomeActivity.class);
        assertEquals("", prefs().getRideStatus());
        assertEquals("", prefs().getInProgressRideId());
    }

    /**
     * Logout marks the driver logged out and offline, stops the StatusTracker service, opens Login
     * and posts notification 100 with the push title.
     */
    @Test
    public void logoutPushStopsTrackingAndOpensLogin() {
        goOnline();
        push("logout", "Signed out", "You were signed out by the office", "");
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), prefs().getLoggedInMode());
        assertTrue(!prefs().isDriverServiceOnline());
        assertEquals(StatusTracker.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        follow(LoginActivity.class);
        assertEquals("Signed out", shadowOf(shadowOf(notifications()).getNotification(100)).getContentTitle());
    }

    @Test
    public void pushesAboutOtherRidesOrOffersDuringARideAreIgnored() {
        openRideAt("DriverEnroute", DriverInRoutActivity.class);
        // Drains the activities already started, so the null check further down sees only what the
        // pushes start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the app started before the pushes
        }
        // Neither a change for ride 102 nor a new offer of the ride already under way may leave a
        // notification or a new screen, or change the DriverEnroute status.
        push("ChangeRide", "Ride changed", "Another ride", "\"iRideRequestId\":\"102\"");
        push("RideRequest", "New ride", "Same ride again", "\"iRideRequestId\":\"" + RIDE + "\",\"eTag\":\"x\"");
        assertNull(shadowOf(notifications()).getNotification(100));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("DriverEnroute", prefs().getRideStatus());
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Vibrator vibrator() {
        return (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /** Whether the alert's sound pool played this raw sound. */
    private static boolean played(int sound) {
        // The pool sits in a private soundPool field of the notifier singleton. Its Robolectric
        // shadow records which raw resources were played, and reflection errors surface as
        // assertion failures.
        try {
            Field pool = AlertNotifier.class.getDeclaredField("soundPool");
            pool.setAccessible(true);
            return shadowOf((SoundPool) pool.get(AlertNotifier.getInstance(RuntimeEnvironment.getApplication()))).wasResourcePlayed(sound);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
