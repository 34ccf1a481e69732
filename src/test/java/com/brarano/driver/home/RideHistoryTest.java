/*
 * Checks the rides list and the ride detail screen against the rides in the server data. The first
 * test adds 12 copies of ride 90 so that the list loads in pages, then opens the top row. The
 * second changes rides 101 and 90, counts the markers on their detail maps, and opens an id the
 * server does not know. detailOf and markersOfRide open details directly by the iRideRequestId
 * extra.
 */
package com.brarano.driver.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarano.driver.R;
import com.brarano.driver.ui.detailRide.DetailRideActivity;
import com.brarano.driver.ui.home.HomeActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The rides page, paged by page_index, and a ride's detail screen. */
public class RideHistoryTest extends HomeTestBase {

    @Test
    public void ridesArePagedAndARowOpensItsDetail() {
        synchronized (data()) {
            JsonArray rides = data().getAsJsonArray("rides");
            // Adds copies with ids 200 to 211 and distinct request times. The 14 rows expected
            // below, minus these 12, leaves 2 rides from the original data.
            for (int i = 0; i < 12; i++) {
                JsonObject ride = item("rides", "iRideRequestId", "90").deepCopy();
                ride.addProperty("iRideRequestId", String.valueOf(200 + i));
                ride.addProperty("dtRequestCreatedAt", "2024-04-" + (10 + i) + " 08:00:00");
                rides.add(ride);
            }
        }
        HomeActivity home = logIn("09120000001");
        home.findViewById(R.id.rides).performClick();
        RecyclerView list = home.findViewById(R.id.my_ride_list_recycler_view);
        // The first page holds at least 10 rows, and scrolling to row 9 reaches its end, which
        // loads the next page.
        waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        list.scrollToPosition(9);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 14);

        list.scrollToPosition(0);
        // After scrolling back, row 0 must be bound again before its views are read.
        waitUntil("the first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("CRN-91", text(row, R.id.crn));
        assertEquals("Enghelab Square", text(row, R.id.sourceAdd));
        assertEquals("Cancelled", text(row, R.id.status));
        row.performClick();

        DetailRideActivity detail = follow(DetailRideActivity.class);
        GoogleMap map = mapOf(detail.getSupportFragmentManager());
        waitUntil("the markers", () -> map.getMarkers().size() == 2);
        // Two markers, at latitudes 35.70 and 35.76, in the order the map lists them.
        assertEquals(35.70, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(35.76, map.getMarkers().get(1).getPosition().latitude, 1e-9);
        assertEquals("CRN-91", detail.getViewModel().crnNumber.get());
        assertEquals("Peugeot 405", detail.getViewModel().vehicleName.get());
        detail.getBinding().callPassengerButton.performClick();
        // The call button dials the passenger's number as a tel: URI.
        assertEquals("tel:09350000002", startedFor(Intent.ACTION_DIAL).getDataString());
    }

    @Test
    public void aSecondDestinationIsMarkedUnlessItIsZeroAndAnUnknownRideShowsTheServersMessage() {
        synchronized (data()) {
            // Finishing ride 101 and zeroing ride 90's second destination set up the counts below:
            // 3 markers for 101, and 2 for 90, where a second destination of 0,0 gets no marker.
            item("rides", "iRideRequestId", "101").addProperty("eRideStatus", "Finished");
            item("rides", "iRideRequestId", "90").addProperty("dDestinationLatitude2", "0");
            item("rides", "iRideRequestId", "90").addProperty("dDestinationLongitude2", "0");
        }
        logIn("09120000001");
        assertEquals(3, markersOfRide("101"));
        assertEquals(2, markersOfRide("90"));

        detailOf("999");
        waitUntil("the server's message", () -> ShadowToast.getLatestToast() != null);
        // The message is read from the app's own toast layout.
        assertEquals("Unknown ride 999", text(ShadowToast.getLatestToast().getView(), R.id.toast_msg));
    }

    /** Opens the detail by its extra, as a reached_destination push does. */
    private static DetailRideActivity detailOf(String rideId) {
        // The intent comes from the activity's own factory, so only the ride id is added.
        Intent intent = DetailRideActivity.getStartIntent(org.robolectric.RuntimeEnvironment.getApplication());
        intent.putExtra("iRideRequestId", rideId);
        return Robolectric.buildActivity(DetailRideActivity.class, intent).setup().get();
    }

    private static int markersOfRide(String rideId) {
        DetailRideActivity detail = detailOf(rideId);
        GoogleMap map = mapOf(detail.getSupportFragmentManager());
        // The map is taken before the ride has loaded, so this waits for the ride's CRN before
        // counting markers.
        waitUntil("the detail of " + rideId, () -> ("CRN-" + rideId).equals(detail.getViewModel().crnNumber.get()));
        return map.getMarkers().size();
    }
}
