package com.brarano.driver.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.ServerTestBase;
import com.brarano.driver.service.StatusTracker;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.home.fragment.OnlineMapFragment;
import com.brarano.driver.ui.login.LoginActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Predicate;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Reaches Home as a driver does: the app's start, then the login screen with typed input. */
abstract class HomeTestBase extends ServerTestBase {

    protected LocationManager locations;

    /** A device with location on (last fix in Tehran) and the app's task on top. */
    @Before
    public void device() {
        Context app = RuntimeEnvironment.getApplication();
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
                fix(LocationManager.NETWORK_PROVIDER, 35.70, 51.34, 90));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, HomeActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    protected static Location fix(String provider, double lat, double lng, float bearing) {
        Location at = new Location(provider);
        at.setLatitude(lat);
        at.setLongitude(lng);
        at.setBearing(bearing);
        at.setTime(System.currentTimeMillis());
        return at;
    }

    /** Starts the app, types the driver's phone and password into Login and submits them. */
    protected static LoginActivity submitLogin(String phone) {
        return logIn(phone, "123456");
    }

    protected static HomeActivity logIn(String phone) {
        submitLogin(phone);
        return follow(HomeActivity.class);
    }

    /** Waits until the app starts an activity that matches and gives its intent, without opening it. */
    protected static Intent started(String what, Predicate<Intent> which) {
        Intent[] found = new Intent[1];
        waitUntil("start of " + what, () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next != null && !which.test(next)) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            found[0] = next;
            return next != null;
        });
        return found[0];
    }

    protected static Intent started(Class<?> type) {
        return started(type.getSimpleName(), i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(type.getName()));
    }

    protected static Intent startedFor(String action) {
        return started(action, i -> action.equals(i.getAction()));
    }

    /** The digits of a shown text, in ASCII (the app writes them in its language's script). */
    protected static String digits(CharSequence text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            int d = Character.digit(text.charAt(i), 10);
            if (d >= 0) {
                out.append(d);
            }
        }
        return out.toString();
    }

    /** Taps "go online" on the offline page and waits for the online map. */
    protected static OnlineMapFragment goOnline(HomeActivity home) {
        home.findViewById(R.id.goOnline).performClick();
        waitUntil("the online map", () -> page(home, 0) instanceof OnlineMapFragment);
        return (OnlineMapFragment) page(home, 0);
    }

    protected static Fragment page(HomeActivity home, int index) {
        ViewPager pager = home.findViewById(R.id.pager);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** The map that the screen's SupportMapFragment (id map) hands out. */
    protected static GoogleMap mapOf(FragmentManager fragments) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) fragments.findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitUntil("the map", () -> map[0] != null);
        return map[0];
    }

    /** Runs the tracker that the app last asked to start, as Android would. */
    protected static StatusTracker startedTracker() {
        Intent[] started = new Intent[1];
        waitUntil("the tracker's start", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            while (next != null && !"start".equals(next.getAction())) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            }
            started[0] = next;
            return next != null;
        });
        return Robolectric.buildService(StatusTracker.class, started[0]).create().startCommand(0, 1).get();
    }

    /** Waits for a dialog on screen and clicks its view with this id. */
    protected static void clickInDialog(int id) {
        waitUntil("a dialog", () -> dialogOnScreen() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    protected static boolean dialogOnScreen() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Whether the dialog on screen shows this text. */
    protected static boolean dialogShows(String text) {
        return !findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).isEmpty();
    }

    /** The view that shows this text (a button without an id, say). */
    protected static View withText(View root, String text) {
        return findText(root, text).get(0);
    }

    private static ArrayList<View> findText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** An item of a list of the stand-in server's state, found by a key; hold data()'s lock. */
    protected JsonObject item(String list, String key, String value) {
        for (JsonElement e : data().getAsJsonArray(list)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(list + " has no " + key + " " + value);
    }

    protected String driverField(String id, String field) {
        synchronized (data()) {
            return item("drivers", "iDriverId", id).get(field).getAsString();
        }
    }
}
