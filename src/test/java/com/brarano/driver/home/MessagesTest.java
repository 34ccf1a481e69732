/*
 * Exercises the messages screen on notifications written straight into DriverPreferences, the
 * store the screen lists from. The test adds an Info message and a url message, opens the screen
 * from the drawer, opens the url row and deletes the Info row. It then deletes everything through
 * a confirm dialog and checks that a new stored message plus a new intent fill the list again.
 */
package com.brarano.driver.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarano.driver.R;
import com.brarano.driver.data.model.api.notification.NotificationData;
import com.brarano.driver.data.model.api.notification.NotificationOther;
import com.brarano.driver.data.model.api.notification.OthersData;
import com.brarano.driver.preferences.DriverPreferences;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.messages.MessagesActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The stored messages: an Info and a url one, opened and deleted. */
public class MessagesTest extends HomeTestBase {

    @Test
    public void storedMessagesOpenAndAreDeletedOneByOneOrAll() {
        HomeActivity home = logIn("09120000001");
        // What the push receiver stores for an Info push and a url push.
        DriverPreferences store = DriverPreferences.getInstance(RuntimeEnvironment.getApplication());
        // The message helper below turns ids 0 and 1 into titles Title 0 and Title 1 and texts
        // Text 0 and Text 1.
        store.addNotification(message(0, "Info", ""));
        store.addNotification(message(1, "url", "https://company.example/news/1"));
        ((NavigationView) home.findViewById(R.id.nv)).getMenu().performIdentifierAction(R.id.notification, 0);
        MessagesActivity messages = follow(MessagesActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_messages);
        // Once position 1 has a holder, both rows are bound.
        waitUntil("the rows", () -> list.findViewHolderForAdapterPosition(1) != null);
        View info = list.findViewHolderForAdapterPosition(0).itemView;
        View url = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Title 0", text(info, R.id.message_title));
        assertEquals("Text 1", text(url, R.id.message_detail));

        url.findViewById(R.id.url_notification_container).performClick();
        // Clicking the url row opens the stored url with ACTION_VIEW.
        assertEquals("https://company.example/news/1", startedFor(Intent.ACTION_VIEW).getDataString());
        info.findViewById(R.id.delete_info_notif).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        // Deleting the Info row removes it from both the adapter and the store, leaving id 1
        // first.
        assertEquals(1, store.getNotifications().get(0).getNotifiId());

        // The delete-all button is found by its shown text, then confirmed in the question dialog.
        withText(messages.getWindow().getDecorView(), text(R.string.delete_all)).performClick();
        clickInDialog(R.id.btn_question_yes);
        assertEquals(0, store.getNotifications().size());
        // An empty store shows the no_message view.
        assertEquals(View.VISIBLE, messages.findViewById(R.id.no_message).getVisibility());

        // A message that comes in while the screen is open brings the list back.
        store.addNotification(message(2, "Info", ""));
        // The test makes the open screen reload by delivering a new intent that carries the
        // eNotificationType extra.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(messages,
                new Intent(messages, MessagesActivity.class).putExtra("eNotificationType", "Info"));
        waitUntil("the new row", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, messages.findViewById(R.id.no_message).getVisibility());
    }

    private static NotificationData message(int id, String type, String url) {
        NotificationData message = new NotificationData();
        message.setNotifiId(id);
        message.setTitle("Title " + id);
        message.setMessage("Text " + id);
        // The first NotificationOther argument is left empty, the type picks the row kind, and
        // OthersData carries the url.
        message.setOther(new NotificationOther("", type, new OthersData(url)));
        return message;
    }
}
