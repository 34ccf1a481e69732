/*
 * Logs in, opens the ride list screen and waits until its adapter holds exactly two rides and at
 * least one row is laid out. It then checks the first row's crn, source and status, and that the
 * empty-result text is gone. Clicking that row leads to the detail activity, whose view model and
 * static ride id must match the clicked ride.
 */
package com.brarano.driver.host;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.ui.detailRide.DetailRideActivity;
import com.brarano.driver.ui.notifylist.NotifyListActivity;

import org.junit.Test;

/** The ride history list (driver_my_rides); a row opens the ride's detail. */
public class NotifyListTest extends HostScreenTestBase {

    @Test
    public void listShowsTheRidesAndARowOpensItsDetail() {
        logIn();
        NotifyListActivity list = startByIntent(NotifyListActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.my_ride_list_recycler_view);
        // The adapter count alone is not enough, because getChildAt needs rows that are already
        // laid out; hence the extra check on getChildCount.
        waitUntil("the ride rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2
                && rows.getChildCount() > 0);
        assertEquals(View.GONE, list.findViewById(R.id.txt_result).getVisibility());
        View newest = rows.getChildAt(0);
        assertEquals("CRN-91", ((TextView) newest.findViewById(R.id.crn)).getText().toString());
        assertEquals("Enghelab Square", ((TextView) newest.findViewById(R.id.sourceAdd)).getText().toString());
        assertEquals("Cancelled", ((TextView) newest.findViewById(R.id.status)).getText().toString());

        newest.performClick();
        DetailRideActivity detail = follow(DetailRideActivity.class);
        // The detail loads asynchronously, so the test waits until its crnNumber observable holds
        // the clicked row's CRN.
        waitUntil("the ride detail", () -> "CRN-91".equals(detail.getViewModel().crnNumber.get()));
        // The static rideRequestId carries the bare id 91, while the row displayed the prefixed
        // CRN-91.
        assertEquals("91", DetailRideActivity.rideRequestId);
    }
}
