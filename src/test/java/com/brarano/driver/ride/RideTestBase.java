package com.brarano.driver.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.ServerTestBase;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.fcm.FcmServiceReceiver;
import com.brarano.driver.service.StatusTracker;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.login.LoginActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ride screens reached as a driver does: the app starts, the Iran driver (09120000001) logs in
 * on the Login screen, and the ride comes from the tracker, a push, or the ride the server holds.
 */
public abstract class RideTestBase extends ServerTestBase {

    /** The seeded ride offered to the Iran driver. */
    static final String RIDE = "101";

    @Before
    public void freshDevice() {
        FcmServiceReceiver.pendingChange = false;
        screens.clear();
        locatedAt(LocationManager.GPS_PROVIDER, 35.6997, 51.3380);
    }

    /** Starts the app and logs the Iran driver in on the Login screen. */
    static LoginActivity logIn() {
        return logIn("09120000001", "123456");
    }

    /** Logs in, taps "go online" on Home and answers the tracker start the app asks for. */
    static StatusTracker goOnline() {
        logIn();
        HomeActivity home = follow(HomeActivity.class);
        waitUntil("home's go-online button", () -> home.findViewById(R.id.goOnline) != null);
        home.findViewById(R.id.goOnline).performClick();
        Intent[] start = new Intent[1];
        waitUntil("the tracker start", () -> (start[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        return Robolectric.buildService(StatusTracker.class, start[0]).create().startCommand(0, 1).get();
    }

    /** Lets the tracker's 20 s timer run once. */
    static void trackerTick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
    }

    /** The server holds this driver's ride 101 in this status; login opens its screen after the welcome. */
    <T extends FragmentActivity> T openRideAt(String status, Class<T> screen) {
        synchronized (data()) {
            ride().addProperty("eRideStatus", status);
            driver().addProperty("eGoOnline", "true");
        }
        logIn();
        tapInDialog(R.id.btn_alert_ok);
        return open(screen);
    }

    private static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    /** As follow(type), keeping the screen's controller for deliverOnTop. */
    static <T extends Activity> T open(Class<T> type) {
        Intent intent = startOf(type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.put(controller.get(), controller);
        return controller.get();
    }

    /** Waits until the app starts an activity of this type and answers its intent. */
    static Intent startOf(Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        waitUntil("start of " + type.getSimpleName(), () -> {
            Intent next;
            while (started[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                started[0] = type.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * The app starts the screen that is on top again: as its manifest entry is singleTop, Android
     * hands the intent to that screen (pause, onNewIntent, resume) instead of making another.
     */
    static void deliverOnTop(Activity onTop) throws Exception {
        ActivityInfo entry = onTop.getPackageManager().getActivityInfo(onTop.getComponentName(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, entry.launchMode);
        screens.get(onTop).newIntent(startOf(onTop.getClass()));
    }

    /** The server's ride 101; hold data()'s lock while changing it. */
    JsonObject ride() {
        for (com.google.gson.JsonElement r : data().getAsJsonArray("rides")) {
            if (r.getAsJsonObject().get("iRideRequestId").getAsString().equals(RIDE)) {
                return r.getAsJsonObject();
            }
        }
        throw new AssertionError("no ride " + RIDE);
    }

    String rideStatus() {
        synchronized (data()) {
            return ride().get("eRideStatus").getAsString();
        }
    }

    JsonObject driver() {
        return data().getAsJsonArray("drivers").get(0).getAsJsonObject();
    }

    /** Delivers a data message to the app's messaging service, as the Firebase host does. */
    static void push(String type, String title, String message, String others) {
        Map<String, String> payload = new HashMap<>();
        payload.put("title", title);
        payload.put("message", message);
        payload.put("others", "{\"eNotificationType\":\"" + type + "\"" + (others.isEmpty() ? "" : "," + others) + "}");
        Robolectric.buildService(FcmServiceReceiver.class).create().get().onMessageReceived(new RemoteMessage(payload));
    }

    /** The map the screen's map fragment (id map) hands out. */
    static GoogleMap map(FragmentActivity screen) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitUntil("the map", () -> map[0] != null);
        return map[0];
    }

    static AppDataManager prefs() {
        return AppDataManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The first view of this type under this one. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown under this view, one a line. */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The next activity this screen started for a result with this request code. */
    static ShadowActivity.IntentForResult startedForResult(Activity screen, int requestCode) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitUntil("a start for result " + requestCode, () -> {
            ShadowActivity.IntentForResult next;
            while (found[0] == null && (next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
                found[0] = next.requestCode == requestCode ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The text with its digits in ASCII and without thousands separators. */
    static String digits(String shown) {
        StringBuilder out = new StringBuilder();
        for (char c : shown.toCharArray()) {
            if (Character.isDigit(c)) {
                out.append(Character.forDigit(Character.digit(c, 10), 10));
            } else if (c != ',' && c != '\u066C') {
                out.append(c);
            }
        }
        return out.toString();
    }
}
