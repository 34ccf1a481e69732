/*
 * Exercises the reserve side panel in Home against the fake server. reserveIcon opens the panel
 * with the public reserves, and kenar_switch flips it to the driver's own list. Clicking a row
 * fills the detail and the map, and the submit, start and reject buttons change a reserve's
 * situationId on the server. Tests edit the server JSON under its lock, either before login or
 * between steps to make the server refuse. They wait on list counts or detail texts because every
 * load is asynchronous.
 */
package com.brarano.driver.reserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarano.driver.R;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.ui.driverInRout.DriverInRoutActivity;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.splash.SplashActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The reserve side panel in Home (ReserveScreen, ReservePresenter, KenarMenu). */
public class ReservePanelTest extends ReserveTestBase {

    @Test
    public void acceptAPublicReserveThenStartItFromMyList() {
        synchronized (data()) {
            // Gives 501 a fixed trip time, so the date written in the row and the detail is stable
            // across runs.
            reserve(501).addProperty("tripDate", 1907755200000L);   // 2030-06-15 12:00 UTC
        }
        HomeActivity home = logIn();
        home.findViewById(R.id.reserveIcon).performClick();
        RecyclerView list = home.findViewById(R.id.kenar_recycler);
        waitUntil("the public list", () -> count(list) == 2);
        View row = row(list, R.id.source_text, "Vanak Square");
        // The app writes dates and amounts in Persian digits with separators, so ascii()
        // normalises them before comparing.
        assertEquals("1409/03/25", ascii(text(row, R.id.main_title)));
        assertEquals("1200000", ascii(text(row, R.id.cost_text)));

        row.performClick();
        // The detail is filled asynchronously; a non-empty time_data marks it as bound.
        waitUntil("its detail", () -> !text(home, R.id.time_data).isEmpty());
        assertEquals("1409/03/25", ascii(text(home, R.id.time_data)));
        // This is the same text that formatRemainingTime gives for 3601 seconds in
        // ReserveRulesTest.
        assertEquals("تا ساعاتی دیگر", text(home, R.id.persistency_data));
        assertTrue(shows(home, "Vanak Square") && shows(home, "Imam Khomeini Airport") && shows(home, "Two suitcases"));
        assertEquals(home.getString(R.string.no), text(home, R.id.round_trip_data));
        // A public reserve offers accept but never start.
        assertEquals(View.GONE, home.findViewById(R.id.btn_final_reserve_start).getVisibility());
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.topMap)).getMapAsync(m -> map[0] = m);
        // The map callback stores the instance in an array slot, since the lambda cannot assign a
        // local; two markers mean both source and destination were placed.
        waitUntil("the route on the map", () -> map[0] != null && map[0].getMarkers().size() == 2);
        // The second marker is the destination, and its title ends with that address.
        assertTrue(map[0].getMarkers().get(1).getTitle().endsWith("Imam Khomeini Airport"));
        home.findViewById(R.id.btn_final_reserve_submit).performClick();
        // Accepting both changes the server state and removes 501 from the public list, leaving
        // one row.
        waitUntil("the accept", () -> situation(501).equals("accepted") && count(list) == 1);

        home.findViewById(R.id.kenar_switch).performClick();
        // The own list now holds 501 and 503, both accepted by driver 1.
        waitUntil("my list", () -> count(list) == 2);
        row(list, R.id.source_text, "Azadi Square").performClick();
        waitUntil("start", () -> home.findViewById(R.id.btn_final_reserve_start).getVisibility() == View.VISIBLE);
        // On the driver's own reserve, start replaces accept.
        assertEquals(View.GONE, home.findViewById(R.id.btn_final_reserve_submit).getVisibility());
        home.findViewById(R.id.btn_final_reserve_start).performClick();
        follow(DriverInRoutActivity.class);
        assertEquals("started", situation(503));
        AppDataManager session = AppDataManager.getInstance(home);
        assertEquals("DriverEnroute", session.getRideStatus());
        // The stored in-progress id is the reserve's iRideRequestId, so starting turned the
        // reserve into the ride that the session now tracks.
        assertEquals(reserve(503).get("iRideRequestId").getAsString(), session.getInProgressRideId());
        // A successful start finishes Home, unlike the refused start in
        // refusalsShowTheServerMessage.
        assertTrue(home.isFinishing());
    }

    /** An accepted reserve: reject, and start only for a trip more than 5 minutes ahead. */
    @Test
    public void anAcceptedReserveRejectsAndStartsOnlyMoreThanFiveMinutesAhead() {
        synchronized (data()) {
            // Four minutes ahead is under the five-minute limit, so 503 must not offer start.
            reserve(503).addProperty("tripDate", System.currentTimeMillis() + 4 * 60000L);
            // 502 joins 503 as accepted by driver 1, so only 501 stays public.
            reserve(502).addProperty("situationId", "accepted");
            reserve(502).addProperty("driverId", 1);
        }
        HomeActivity home = logIn();
        home.findViewById(R.id.reserveIcon).performClick();
        RecyclerView list = home.findViewById(R.id.kenar_recycler);
        waitUntil("the public list", () -> count(list) == 1);
        home.findViewById(R.id.kenar_switch).performClick();
        waitUntil("my list", () -> count(list) == 2);
        // Resalat's trip is a day ahead, so it can start; Azadi's, picked next, can't.
        row(list, R.id.source_text, "Resalat Square").performClick();
        // The stop texts of the two reserves differ, so a stop text tells which detail has
        // finished binding after each click.
        waitUntil("Resalat's reserve", () -> text(home, R.id.stop_in_route_data).equals("15 minutes stop"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_final_reserve_start).getVisibility());
        row(list, R.id.source_text, "Azadi Square").performClick();
        waitUntil("Azadi's reserve", () -> text(home, R.id.stop_in_route_data).equals(home.getString(R.string.no)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_final_reserve_reject).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_final_reserve_start).getVisibility());
        home.findViewById(R.id.btn_final_reserve_reject).performClick();
        // Rejecting returns 503 to pending on the server and shows the rejected message on screen.
        waitUntil("the reject", () -> situation(503).equals("pending") && shows(home, home.getString(R.string.reserve_rejected)));
        // row() waits until the remaining row is shown, and the count then confirms that the
        // rejected reserve left the own list.
        row(list, R.id.source_text, "Resalat Square");
        assertEquals(1, count(list));
    }

    /** The server's refusals: accept and start show its message; an expired session goes to Splash. */
    @Test
    public void refusalsShowTheServerMessage() {
        HomeActivity home = logIn();
        home.findViewById(R.id.reserveIcon).performClick();
        RecyclerView list = home.findViewById(R.id.kenar_recycler);
        waitUntil("the public list", () -> count(list) == 2);
        // Another driver takes 501 after the list has loaded, so the stale row is still clickable
        // and the server refuses the accept.
        synchronized (data()) {
            reserve(501).addProperty("situationId", "accepted");
            reserve(501).addProperty("driverId", 2);
        }
        row(list, R.id.source_text, "Vanak Square").performClick();
        View accept = home.findViewById(R.id.btn_final_reserve_submit);
        waitUntil("accept", () -> accept.getVisibility() == View.VISIBLE);
        accept.performClick();
        waitUntil("the refusal", () -> shows(home, "This reserve is no longer open"));
        // The refusal leaves accept enabled, so the driver can try again.
        assertTrue(accept.isEnabled());

        home.findViewById(R.id.kenar_switch).performClick();
        // Here 502 is still pending, so the own list holds only 503.
        waitUntil("my list", () -> count(list) == 1);
        row(list, R.id.source_text, "Azadi Square").performClick();
        View start = home.findViewById(R.id.btn_final_reserve_start);
        waitUntil("start", () -> start.getVisibility() == View.VISIBLE);
        synchronized (data()) {
            // Putting ride 101 in DriverEnroute makes the server refuse the start; the server's
            // message and the generic failure text both appear, and 503 stays accepted.
            ride("101").addProperty("eRideStatus", "DriverEnroute");
        }
        start.performClick();
        waitUntil("the refusal", () -> shows(home, "You already have a ride in progress")
                && shows(home, home.getString(R.string.api_response_failed)));
        assertFalse(home.isFinishing());
        assertEquals("accepted", situation(503));

        synchronized (data()) {
            // A different security_key on the server invalidates the app's session, so the refresh
            // through kenar_button sends the app to Splash and the list is emptied.
            data().getAsJsonArray("drivers").get(0).getAsJsonObject().addProperty("security_key", "elsewhere");
        }
        home.findViewById(R.id.kenar_button).performClick();
        follow(SplashActivity.class);
        assertEquals(0, count(list));
    }

    /**
     * Linear search of the server's rides by string id. An unknown id fails the test instead of
     * returning null.
     */
    private JsonObject ride(String id) {
        for (JsonElement e : data().getAsJsonArray("rides")) {
            if (e.getAsJsonObject().get("iRideRequestId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError("no ride " + id);
    }

    /**
     * Paging: at the list's end the next page is asked and shown in place of the list. A long press
     * hides a row, and the next loads leave it out.
     */
    @Test
    public void pagingAndHiddenRows() {
        synchronized (data()) {
            JsonObject first = reserve(501);
            // Twenty copies of 501 get new ids and addresses, each one more minute after 501's
            // trip, so together with 501 and 502 there are 22 public reserves.
            for (int i = 0; i < 20; i++) {
                JsonObject v = first.deepCopy();
                v.addProperty("reserveId", 600 + i);
                v.addProperty("vSourceAddress", "Stop " + i);
                v.addProperty("tripDate", first.get("tripDate").getAsLong() + (i + 1) * 60000L);
                data().getAsJsonArray("reserves").add(v);
            }
        }
        HomeActivity home = logIn();
        home.findViewById(R.id.reserveIcon).performClick();
        RecyclerView list = home.findViewById(R.id.kenar_recycler);
        // The first page holds 15 of the 22.
        waitUntil("page 1", () -> count(list) == 15);
        // Scrolling to the last loaded row triggers the next page request, which adds the
        // remaining 7 to the list.
        list.scrollToPosition(14);
        waitUntil("pages 1 and 2", () -> count(list) == 22);

        list.scrollToPosition(0);
        row(list, R.id.source_text, "Vanak Square").performLongClick();
        // The long press drops the row from the adapter right away, with no server call to wait
        // for, so the count goes from 22 to 21.
        assertEquals(21, count(list));
        home.findViewById(R.id.kenar_button).performClick();
        // The reload returns to a first page of 15 that starts at Stop 0 and still leaves out the
        // hidden Vanak row, so hiding persists across loads.
        waitUntil("page 1 again", () -> count(list) == 15 && find(list, R.id.source_text, "Stop 0") != null);
        assertNull(find(list, R.id.source_text, "Vanak Square"));
    }

    /** The detail's branches (round trip, stop, no description), navigation to the source, and the long-press hint, which sends nothing. */
    @Test
    public void detailBranchesNavigationAndTheLongPressHint() {
        HomeActivity home = logIn();
        home.findViewById(R.id.reserveIcon).performClick();
        RecyclerView list = home.findViewById(R.id.kenar_recycler);
        waitUntil("the public list", () -> count(list) == 2);
        row(list, R.id.source_text, "Resalat Square").performClick();
        waitUntil("its detail", () -> !text(home, R.id.time_data).isEmpty());
        // This reserve is a round trip with a stop and no description, unlike 501, so the other
        // branches of the detail are covered.
        assertEquals(home.getString(R.string.yes), text(home, R.id.round_trip_data));
        assertEquals("15 minutes stop", text(home, R.id.stop_in_route_data));
        assertEquals(View.GONE, home.findViewById(R.id.description).getVisibility());
        assertTrue(shows(home, "Enghelab Square") && shows(home, "Ferdowsi Square"));
        home.findViewById(R.id.navigation).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        while (next != null && !Intent.ACTION_VIEW.equals(next.getAction())) next = shadowOf(home).getNextStartedActivity();
        // The geo URI carries the source coordinates to four decimals, followed by a query.
        assertTrue(next.getData().toString().startsWith("geo:35.7600,51.4100?q="));

        View accept = home.findViewById(R.id.btn_final_reserve_submit);
        // A long press on accept only shows a hint; 502 staying pending proves that nothing was
        // sent.
        accept.performLongClick();
        waitUntil("the hint", () -> shows(home, home.getString(R.string.reserve_accept_long_click)));
        assertTrue(accept.isEnabled());
        assertEquals("pending", situation(502));
    }
}
