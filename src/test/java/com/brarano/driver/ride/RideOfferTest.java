/*
 * Covers the offer screen the status tracker opens once the driver is online. It checks the
 * addresses, fare and map shown, and the outcomes of accept, reject, timeout and an offer taken
 * meanwhile. offer() goes online, lets one tracker tick fetch the offer and follows the
 * RideRequestActivity that starts. The countdown is a repeated main-looper task counted in the
 * static RideRequestActivity.retryCount. Timing tests therefore advance the looper clock and
 * compare against that count.
 */
package com.brarano.driver.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v7.widget.RecyclerView;

import com.brarano.driver.R;
import com.brarano.driver.binding.BaseRideRequestBinding;
import com.brarano.driver.ui.driverInRout.DriverInRoutActivity;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.rideRequest.RideRequestActivity;
import com.google.android.gms.maps.GoogleMap;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The offer screen: the tracker's offer, its addresses and map, accept, reject with a reason, timeout. */
public class RideOfferTest extends RideTestBase {

    /**
     * The order matters: the tracker that goOnline starts runs its 20 s timer in trackerTick, and
     * the offer screen it starts is what follow picks up.
     */
    private RideRequestActivity offer() {
        goOnline();
        trackerTick();
        return follow(RideRequestActivity.class);
    }

    @Test
    public void trackerOfferShowsTheRideAndAcceptOpensTheWayToThePickup() {
        RideRequestActivity offer = offer();
        BaseRideRequestBinding screen = offer.getBinding();
        assertEquals("Azadi Square", screen.sourceText.getText().toString());
        assertEquals("Tajrish Square", screen.destinationText.getText().toString());
        assertEquals("Niavaran", screen.destination2Text.getText().toString());
        assertEquals("199000 " + text(R.string.rial), digits(offer.getViewModel().fare.get()));

        // After the notes card tap, the map gets a route to the pickup and carries four markers.
        screen.rideNotesCard.performClick();
        GoogleMap map = map(offer);
        waitUntil("the route to the pickup", () -> !map.getPolylines().isEmpty());
        assertEquals(4, map.getMarkers().size());

        // Accept sets the ride to DriverEnroute on the server and in preferences, stores ride 101
        // as in progress, and replaces the offer screen with the en-route screen.
        screen.acceptButton.performClick();
        DriverInRoutActivity enRoute = follow(DriverInRoutActivity.class);
        assertEquals("DriverEnroute", rideStatus());
        assertEquals(RIDE, prefs().getInProgressRideId());
        assertEquals("DriverEnroute", prefs().getRideStatus());
        assertTrue(offer.isFinishing() && !enRoute.isFinishing());
    }

    @Test
    public void rejectSendsTheChosenReasonAndClosesTheOffer() {
        RideRequestActivity offer = offer();
        offer.getBinding().rejectButton.performClick();
        // Reject opens a list dialog filled from request_ride_cancelition. The first row's text is
        // tapped, and that same string must reach the server as vRejectReason.
        RecyclerView reasons = dialogWith(R.id.my_list_recycler_view).findViewById(R.id.my_list_recycler_view);
        waitUntil("the reasons", () -> reasons.getChildCount() > 0);
        String reason = offer.getResources().getStringArray(R.array.request_ride_cancelition)[0];
        reasons.getChildAt(0).findViewById(R.id.text).performClick();
        waitUntil("the offer to close", offer::isFinishing);
        // The reject button stays disabled while the offer closes, and the local ride status is
        // emptied.
        assertFalse(offer.findViewById(R.id.reject_ride).isEnabled());
        assertEquals("Rejected", rideStatus());
        synchronized (data()) {
            assertEquals(reason, ride().get("vRejectReason").getAsString());
        }
        assertEquals("", prefs().getRideStatus());
    }

    @Test
    public void unansweredOfferClosesWhenItsCountdownEndsWithoutACall() {
        RideRequestActivity offer = offer();
        // One tick every 1.2 s, in a single chain although both onCreate and onResume start it.
        int ticks = RideRequestActivity.retryCount;
        // At 1.2 s per tick, 12 s adds exactly 10 ticks; a second chain started by onResume would
        // add 20.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(ticks + 10, RideRequestActivity.retryCount);
        assertFalse(offer.isFinishing());
        // The rest of the wait brings the count to 100, plus 1.3 s. With ticks at 0 that is 1200 ×
        // 90 + 1300 = 109,300 ms. The server ride stays RideRequest while the local status is
        // cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200L * (100 - ticks - 10) + 1300));
        assertTrue(offer.isFinishing());
        assertEquals("RideRequest", rideStatus());
        assertEquals("", prefs().getRideStatus());
    }

    @Test
    public void theCountdownStopsWithTheScreenAndStaysStoppedAfterARefusedAccept() {
        goOnline();
        trackerTick();
        Intent intent = startOf(RideRequestActivity.class);
        // Taking the screen through its whole lifecycle to destroy must end the chain, so five
        // seconds later retryCount has not moved.
        Robolectric.buildActivity(RideRequestActivity.class, intent).create().start().resume().pause().stop().destroy();
        int ticks = RideRequestActivity.retryCount;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(ticks, RideRequestActivity.retryCount);

        // A refused accept stops the countdown, and resuming the screen does not start it again.
        ActivityController<RideRequestActivity> screen = Robolectric.buildActivity(RideRequestActivity.class, intent).setup();
        synchronized (data()) {
            // Offering the ride to driver 2 makes accept fail with a dialog. Waiting 130 s goes
            // past 100 ticks of 1.2 s, so a countdown still running would have closed the screen.
            ride().addProperty("offeredTo", "2");
        }
        screen.get().getBinding().acceptButton.performClick();
        dialogWith(R.id.btn_alert_ok);
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(130));
        assertFalse(screen.get().isFinishing());
    }

    @Test
    public void offerTakenMeanwhileShowsTheServerMessageThenHome() {
        RideRequestActivity offer = offer();
        synchronized (data()) {
            ride().addProperty("offeredTo", "2");
        }
        offer.getBinding().acceptButton.performClick();
        tapInDialog(R.id.btn_alert_ok);
        follow(HomeActivity.class);
        assertEquals("", prefs().getRideStatus());
    }

    /**
     * A business ride sets isB2b in the view model, and the red circle then holds an animated
     * vector drawable.
     */
    @Test
    public void businessOfferBeatsTheRedCircle() {
        synchronized (data()) {
            ride().addProperty("isB2b", true);
        }
        RideRequestActivity offer = offer();
        assertTrue(offer.getViewModel().isB2b.get());
        assertTrue(((android.widget.ImageView) offer.findViewById(R.id.animating_red_circle)).getDrawable()
                instanceof AnimatedVectorDrawableCompat);
    }
}
