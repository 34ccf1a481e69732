/*
 * Walks the support flow that starts from a ride's detail screen. supportFromTheFirstRide logs in,
 * opens the first ride, waits until its detail has loaded and presses support. From the topic
 * list, a topic with sub-topics leads to a second list, while a topic without them goes straight
 * to the message screen. A sent message is checked in the shared server data under its lock. The
 * call button is checked by the dial intent it starts.
 */
package com.brarano.driver.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brarano.driver.R;
import com.brarano.driver.ui.detailRide.DetailRideActivity;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.sendToMessageSupport.SendToMessageSupportActivity;
import com.brarano.driver.ui.support.SupportActivity;
import com.brarano.driver.ui.supportChild.SupportChildActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Support from a ride's detail: topics, sub-topics and the message. */
public class SupportTest extends HomeTestBase {

    @Test
    public void aMessageOnASubTopicIsSentWithTheRide() {
        SupportActivity support = supportFromTheFirstRide();
        RecyclerView topics = support.findViewById(R.id.my_ride_list_recycler_view);
        // Topic 0 has sub-topics, which the child-indicator check in the second test confirms, so
        // clicking it opens SupportChildActivity rather than the message screen.
        row(topics, 0).performClick();
        SupportChildActivity child = follow(SupportChildActivity.class);
        RecyclerView subTopics = child.findViewById(R.id.my_ride_list_recycler_view);
        // Row 1 of the sub-topic list is "Lost item", and its title carries over to the message
        // screen.
        assertEquals("Lost item", text(row(subTopics, 1), R.id.item));
        row(subTopics, 1).performClick();

        SendToMessageSupportActivity send = follow(SendToMessageSupportActivity.class);
        assertEquals("Lost item", text(send.getWindow().getDecorView(), R.id.title));
        ((EditText) send.findViewById(R.id.comment)).setText("I left my phone in the car");
        send.getBinding().sendButton.performClick();
        // The send is finished once the screen is finishing, and only then is the message looked
        // for in the server data.
        waitUntil("the send", send::isFinishing);
        // The message is read under data()'s monitor, the lock every test here uses for that data.
        synchronized (data()) {
            JsonObject message = data().getAsJsonArray("supportMessages").get(0).getAsJsonObject();
            // The stored message ties the sub-topic's id, the typed comment, the ride opened in
            // the detail (91, shown as CRN-91) and driver 1 together.
            assertEquals("12", message.get("iSupportTopicId").getAsString());
            assertEquals("I left my phone in the car", message.get("vComment").getAsString());
            assertEquals("91", message.get("iRideRequestId").getAsString());
            assertEquals("1", message.get("iPersonId").getAsString());
        }
        // After the send, the static ride id is empty again, so a later support message cannot
        // carry this ride by accident.
        assertEquals("", SendToMessageSupportActivity.rideRequestId);
    }

    @Test
    public void aTopicWithoutSubTopicsOpensTheMessageAndTheCallButtonDials() {
        SupportActivity support = supportFromTheFirstRide();
        RecyclerView topics = support.findViewById(R.id.my_ride_list_recycler_view);
        // The child view marks rows with sub-topics: it is visible on topic 0 and gone on topic 2,
        // the last of the three topics.
        assertEquals(View.VISIBLE, row(topics, 0).findViewById(R.id.child).getVisibility());
        assertEquals(3, topics.getAdapter().getItemCount());
        assertEquals(View.GONE, row(topics, 2).findViewById(R.id.child).getVisibility());
        support.getBinding().callButton.performClick();
        assertEquals("tel:02100000000", startedFor(Intent.ACTION_DIAL).getDataString());
        // Topic 2 has no sub-topics, so its click skips SupportChildActivity and opens the message
        // screen titled "Other" directly.
        row(topics, 2).performClick();
        SendToMessageSupportActivity send = follow(SendToMessageSupportActivity.class);
        assertEquals("Other", text(send.getWindow().getDecorView(), R.id.title));
    }

    private static SupportActivity supportFromTheFirstRide() {
        HomeActivity home = logIn("09120000001");
        home.findViewById(R.id.rides).performClick();
        row(home.findViewById(R.id.my_ride_list_recycler_view), 0).performClick();
        DetailRideActivity detail = follow(DetailRideActivity.class);
        // The support button is pressed only after the detail shows the ride's CRN, so that
        // support opens for ride 91.
        waitUntil("the ride", () -> "CRN-91".equals(detail.getViewModel().crnNumber.get()));
        detail.getBinding().supportButton.performClick();
        return follow(SupportActivity.class);
    }

    private static View row(RecyclerView list, int position) {
        // A view holder exists only once the list has laid out that position, so it is awaited
        // before its itemView is used.
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
