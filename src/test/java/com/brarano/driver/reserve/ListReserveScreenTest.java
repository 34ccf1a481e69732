/*
 * Marks reserve 502 as accepted by driver 1 on the fake server, logs in, and opens the reserve
 * list activity directly by intent. It waits for two rows, then checks the fields of RSV-503 and
 * RSV-502, including that an empty second destination hides its view. Only the first row offers
 * start; tapping it reaches the in-route screen and moves 503 alone to started.
 */
package com.brarano.driver.reserve;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarano.driver.R;
import com.brarano.driver.ui.driverInRout.DriverInRoutActivity;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.listReserve.ListReserveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The reserve list screen (ListReserveActivity, ReserveAdapter), which nothing in the app starts. */
public class ListReserveScreenTest extends ReserveTestBase {

    /** My accepted reserves, in BaseResponse, by date; only the first one can be started. */
    @Test
    public void listsMyReservesAndStartsTheFirst() {
        // The server's JSON is also read by the server thread, so every edit is made while holding
        // its lock.
        synchronized (data()) {
            reserve(502).addProperty("situationId", "accepted");
            reserve(502).addProperty("driverId", 1);
        }
        HomeActivity home = logIn();
        // setup() runs create, start and resume at once, so the list request is already under way
        // when the waits begin.
        ListReserveActivity screen = Robolectric.buildActivity(ListReserveActivity.class,
                new Intent(home, ListReserveActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.my_ride_list_recycler_view);
        waitUntil("the list", () -> count(list) == 2);
        // row() waits for the matching row, so the field checks below run only after that row is
        // bound.
        View first = row(list, R.id.crn, "RSV-503");
        assertEquals("Azadi Square", text(first, R.id.sourceAdd));
        assertEquals("Milad Tower", text(first, R.id.destinationAdd));
        assertEquals("300000", text(first, R.id.price));
        assertEquals(View.GONE, first.findViewById(R.id.destinationTwoAdd).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.txt_result).getVisibility());
        View second = row(list, R.id.crn, "RSV-502");
        assertEquals("Ferdowsi Square", text(second, R.id.destinationTwoAdd));
        // The start button shows only on the first row in date order, so on the later reserve it
        // is gone.
        assertEquals(View.GONE, second.findViewById(R.id.start).getVisibility());

        first.findViewById(R.id.start).performClick();
        follow(DriverInRoutActivity.class);
        assertEquals("started", situation(503));
        // Starting 503 leaves the other accepted reserve untouched.
        assertEquals("accepted", situation(502));
    }
}
