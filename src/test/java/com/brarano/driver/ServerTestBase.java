package com.brarano.driver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Runs the app as Android would (App from the manifest, then the activities it starts) against the
 * stand-in server on this machine, started fresh from stubs/server/data.json for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        forgetSingletons();
        server = StubServer.start(Paths.get("stubs/server/data.json"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A device has an ANDROID_ID, which the app sends as vUuid.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    /**
     * Each test has a new Application, but the app's static singletons outlive it (Robolectric
     * keeps loaded classes); they are dropped so that each test starts like a fresh process.
     */
    private static void forgetSingletons() throws Exception {
        String[][] fields = {
                {"com.brarano.driver.appdata.AppDataManager", "instance"},
                {"com.brarano.driver.preferences.DriverPreferences", "instance"},
                {"com.brarano.driver.di.module.ApiClient", "instance"},
                {"com.brarano.driver.fcm.RideRequestQueue", "instance"},
                {"com.brarano.driver.init.AlertNotifier", "instance"},
                {"com.brarano.driver.reserve.ReserveManager", "instance"},
                {"com.brarano.driver.service.StatusTracker", "session"},
                {"com.brarano.driver.service.StatusTracker", "apiService"},
                {"ui.notice.NoticeBase", "current"}};
        for (String[] f : fields) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @After
    public void stopServer() throws InterruptedException {
        StubServer.stop();
        // Calls still on their way now fail; their callbacks (a login being retried, say) run out
        // here rather than in the next test.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && (callsUnderWay() || !shadowOf(Looper.getMainLooper()).isIdle())) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** OkHttp names the thread that runs a call after the call's URL. */
    private static boolean callsUnderWay() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** The server's live state; hold its lock while changing it. */
    protected JsonObject data() {
        return server.data();
    }

    /**
     * Runs the main looper, as the device does while answers arrive, until the condition holds; the
     * clock moves 50 ms a round, so timers fire too.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app starts an activity of this type, then opens it as Android would. */
    protected static <T extends Activity> T follow(Class<T> type) {
        T activity = Robolectric.buildActivity(type, waitForStart(type)).setup().get();
        assertNotNull(activity);
        return activity;
    }

    /** Waits until the app starts an activity of this type, and returns the intent without opening it. */
    protected static Intent waitForStart(Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        waitUntil("start of " + type.getSimpleName(), () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next != null && (next.getComponent() == null
                    || !next.getComponent().getClassName().equals(type.getName()))) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            started[0] = next;
            return next != null;
        });
        return started[0];
    }

    /** Starts the app and, on the Login screen it opens, types this phone and password and taps login. */
    protected static LoginActivity logIn(String phone, String password) {
        launch();
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etUsername)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.getBinding().submitButton.performClick();
        return login;
    }

    /** The device's location is on, with a fix from this provider at this place. */
    protected static void locatedAt(String provider, double latitude, double longitude) {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(provider);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
    }

    /** The app's text for this string id. */
    protected static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The text of the TextView with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the dialog on screen shows this text. */
    protected static void waitForDialog(String shown) {
        waitUntil("a dialog showing " + shown, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), t -> t.contains(shown)) != null;
        });
    }

    /** Taps the view with this id in the dialog on screen. */
    protected static void tapInDialog(int id) {
        dialogWith(id).findViewById(id).performClick();
    }

    /** Waits for a dialog on screen that holds the view with this id (the latest such). */
    protected static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        waitUntil("a dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                    found[0] = shown.get(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the view under root that shows this text, or its nearest clickable parent (a button without id). */
    protected static void tapText(View root, String shown) {
        View view = find(root, shown::equals);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View root, Predicate<String> text) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE && text.test(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Starts the app at its launcher, SplashActivity. */
    protected static com.brarano.driver.ui.splash.SplashActivity launch() {
        return Robolectric.buildActivity(com.brarano.driver.ui.splash.SplashActivity.class).setup().get();
    }
}
