/*
 * Drives a ride at ReadyForPickup through the waiting screen under Robolectric, moving the main
 * looper's clock forward to run the wait timer. Each test opens the ride through the base class,
 * acts on the screen's binding, follows the activity that comes next and checks the ride status
 * kept by the server. Server data is edited under the lock on data().
 */
package com.brarano.driver.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.binding.ReadyForPickupBinding;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardActivity;
import com.brarano.driver.ui.readyForPickup.ReadyForPickupActivity;

import java.time.Duration;

import org.junit.Test;

/** Waiting at the pickup: the wait timer, passenger on board (with the server's note), cancel. */
public class WaitingTest extends RideTestBase {

    @Test
    public void waitCountsDownTheConfiguredMinutesThenUpAndOnBoardOpensTheRide() {
        ReadyForPickupActivity waiting = openRideAt("ReadyForPickup", ReadyForPickupActivity.class);
        ReadyForPickupBinding screen = waiting.getBinding();
        waitUntil("the ride", () -> "Azadi Square".equals(waiting.getViewModel().sourceAddress.get()));
        // WAITING_TIME_TO_RIDE_PASSENGER is 5 minutes.
        assertEquals("04", screen.mMinutesText.getText().toString());
        int orange = waiting.getResources().getColor(R.color.orange_800);
        assertEquals(orange, screen.mMinutesText.getCurrentTextColor());

        // At each minute the delay message takes the minutes now left.
        int waited = 0;
        // Steps one second at a time, at most 120 times, until the minutes turn from "04" to "03";
        // waited then holds the seconds this took.
        while (!"03".equals(screen.mMinutesText.getText().toString()) && waited < 120) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waited++;
        }
        assertTrue(screen.mDelayMessageText.getText().toString().contains(" : 3\n"));

        // Brings the time since the loop began to 330 seconds; for example, waited = 45 leaves 285
        // more. That is past the five-minute wait, so the timer has turned to counting up: minutes
        // read "00", seconds are above zero and the color is green instead of orange.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(330 - waited));
        assertEquals("00", screen.mMinutesText.getText().toString());
        assertEquals(waiting.getResources().getColor(R.color.green_800), screen.mMinutesText.getCurrentTextColor());
        assertTrue(Integer.parseInt(screen.mSecondsText.getText().toString()) > 0);

        screen.mAcceptButton.performLongClick();
        follow(PassengerOnBoardActivity.class);
        assertEquals("PassengerOnBoard", rideStatus());
    }

    @Test
    public void serverNoteIsConfirmedBeforeThePassengerIsOnBoard() {
        synchronized (data()) {
            ride().addProperty("extraText", "Help with the wheelchair");
        }
        ReadyForPickupActivity waiting = openRideAt("ReadyForPickup", ReadyForPickupActivity.class);
        waitUntil("the ride", () -> "Azadi Square".equals(waiting.getViewModel().sourceAddress.get()));
        waiting.getBinding().mAcceptButton.performLongClick();
        // With a note on the ride, the long click shows the note in a dialog, and only that
        // dialog's OK moves on to PassengerOnBoard.
        TextView note = dialogWith(R.id.btnOk).findViewById(R.id.tv_alert_message);
        assertEquals("Help with the wheelchair", note.getText().toString());
        tapInDialog(R.id.btnOk);
        follow(PassengerOnBoardActivity.class);
    }

    @Test
    public void cancelWhileWaitingSendsTheReasonAndGoesHome() {
        ReadyForPickupActivity waiting = openRideAt("ReadyForPickup", ReadyForPickupActivity.class);
        waiting.getBinding().mRejectButton.performClick();
        RecyclerView reasons = dialogWith(R.id.my_list_recycler_view).findViewById(R.id.my_list_recycler_view);
        // The reasons arrive from the server after the dialog shows, so the test waits for all
        // three rows before tapping the first.
        waitUntil("the driver's reasons", () -> reasons.getChildCount() == 3);
        reasons.getChildAt(0).findViewById(R.id.text).performClick();
        follow(HomeActivity.class);
        assertEquals("Cancelled", rideStatus());
        // Cancelling also clears the stored in-progress ride id to an empty string.
        assertEquals("", prefs().getInProgressRideId());
    }
}
