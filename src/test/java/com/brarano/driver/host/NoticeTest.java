/*
 * Drives one push end to end through the news screen. A push whose others JSON has type Info goes
 * into the FCM receiver service, and the screen is paused and resumed. The test then waits for a
 * view tagged ui.notice under the content root whose first child is visible, and checks its title
 * and message. Back is pressed twice: the first removes the notice and leaves the screen open, and
 * the second finishes the screen.
 */
package com.brarano.driver.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.fcm.FcmServiceReceiver;
import com.brarano.driver.ui.listNews.ListNewsActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** An "Info" push slides a notice into the screen in front; Back slides it out. */
public class NoticeTest extends HostScreenTestBase {

    private static View notice(ListNewsActivity screen) {
        // The search covers only the subtree under android.R.id.content, so this returns null once
        // the tagged notice is detached; the wait after the first Back depends on that null.
        return ((ViewGroup) screen.findViewById(android.R.id.content)).findViewWithTag("ui.notice");
    }

    @Test
    public void infoPushShowsASlideInNoticeThatBackDismisses() {
        logIn();
        ActivityController<ListNewsActivity> controller = startByIntent(ListNewsActivity.class);
        ListNewsActivity screen = controller.get();
        Map<String, String> push = new HashMap<>();
        push.put("title", "Office");
        push.put("message", "Closed on Friday");
        // The others value is JSON nested as a string inside the flat string map that
        // RemoteMessage takes, so its quotes are escaped.
        push.put("others", "{\"eNotificationType\":\"Info\",\"iRideRequestId\":\"\",\"storage\":1,\"eRideRequestForm\":\"\"}");
        Robolectric.setupService(FcmServiceReceiver.class).onMessageReceived(new RemoteMessage(push));
        // The driver comes back to the screen; BaseActivity replays the stored push.
        controller.pause().resume();
        // The tagged view being present is not enough: the wait also requires its first child to
        // be visible, because the title and message are read from that child.
        waitUntil("the notice", () -> notice(screen) != null && ((ViewGroup) notice(screen)).getChildAt(0).getVisibility() == View.VISIBLE);
        View shown = ((ViewGroup) notice(screen)).getChildAt(0);
        assertEquals("Office", ((TextView) shown.findViewById(R.id.notice_title)).getText().toString());
        assertEquals("Closed on Friday", ((TextView) shown.findViewById(R.id.notice_desc)).getText().toString());

        screen.onBackPressed();
        waitUntil("the notice to go", () -> notice(screen) == null);
        // The first Back must be taken by the notice, so the screen is still alive here; only the
        // second Back finishes it.
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
