/*
 * Tests the no-network overlay and notification. setNetwork changes the shadowed active network,
 * broadcasts the connectivity change and runs the main looper so any receivers handle it. On the
 * current API the change does nothing. The test then pauses the screen and resumes it while
 * SDK_INT reads 27, so that the watcher starts. Losing the network adds an overlay and a
 * notification, and getting it back removes both.
 */
package com.brarano.driver.host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;

import com.brarano.driver.ui.listNews.ListNewsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The no-network overlay: BaseActivity starts the watcher on resume only on API 27 and below, so
 * the screen is resumed as it would be on such a device.
 */
public class NetWatchTest extends HostScreenTestBase {

    private static void setNetwork(boolean connected) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A Wi-Fi NetworkInfo in either the connected or the disconnected state is installed as
        // the active network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is handled on the main looper, so idling it makes the change take effect
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offlineOverlayAndNotificationComeAndGoWithTheNetworkOnApi27() {
        logIn();
        ActivityController<ListNewsActivity> controller = startByIntent(ListNewsActivity.class);
        ListNewsActivity screen = controller.get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        NotificationManager notifications = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        // On this API (35) nothing watches the network.
        setNetwork(false);
        // The content still has only its one child, the screen itself, because no watcher was
        // started on the real API.
        assertEquals(1, content.getChildCount());

        // Pausing first lets the next resume run the activity's resume step again, this time under
        // the faked API level.
        controller.pause();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so it is set by reflection, and the finally block puts
        // the real value back for everything that runs after.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            controller.resume();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // With the network already down, resuming under API 27 adds the overlay as a second child
        // of the content and posts one notification.
        assertEquals(2, content.getChildCount());
        assertEquals(1, shadowOf(notifications).size());
        // The overlay's last button calls support.
        ((ViewGroup) content.getChildAt(1)).getChildAt(3).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The overlay's support button dials this number.
        assertEquals("tel:07000000000", dial.getDataString());

        // Restoring the network must remove both the overlay and the notification.
        setNetwork(true);
        assertEquals(1, content.getChildCount());
        assertEquals(0, shadowOf(notifications).size());
    }
}
