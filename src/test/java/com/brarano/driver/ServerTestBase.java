package com.brarano.driver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.di.module.ApiClient;
import com.brarano.driver.fcm.RideRequestQueue;
import com.brarano.driver.init.AlertNotifier;
import com.brarano.driver.preferences.DriverPreferences;
import com.brarano.driver.reserve.ReserveManager;
import com.brarano.driver.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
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
        // Each test has a new app, as a new process would: the app's singletons that hold the
        // last test's app are dropped.
        for (Class<?> type : new Class<?>[] {AppDataManager.class, DriverPreferences.class, ApiClient.class,
                RideRequestQueue.class, AlertNotifier.class, ReserveManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Field notice = ui.notice.NoticeBase.class.getDeclaredField("current");
        notice.setAccessible(true);
        notice.set(null, null);
        server = StubServer.start(Paths.get("stubs/server/data.json"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A device has an ANDROID_ID, which the app sends as vUuid.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stopServer() {
        StubServer.stop();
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
        long end = System.currentTimeMillis() + 20000;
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

    /** The app's text for this string id. */
    protected static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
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
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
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
