/*
 * Ends ride 101 in cash from the on-board screen, with one destination and a given discount. It
 * then checks the invoice view model against the server's summary and that the stored ride session
 * was cleared. With a discount of 5000 on a fare of 170000, both payable and paid come to 165000.
 * With an empty discount they stay at 170000, the discount field stays null, and no alert message
 * is showing.
 */
package com.brarano.driver.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.brarano.driver.R;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.invoice.InvoiceActivity;
import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The invoice after the ride: the server's summary, then home. */
public class InvoiceTest extends RideTestBase {

    @Test
    public void rideEndedByLongPressShowsItsSummaryAndGoesHome() {
        InvoiceActivity invoice = endCashRide("5000");
        // The summary loads asynchronously, and totalFarePaid being set marks it as bound.
        waitUntil("the summary", () -> invoice.getViewModel().totalFarePaid.get() != null);
        assertEquals("28", digits(invoice.getViewModel().estimatedTime.get()));
        // The decimal point shows as the Arabic decimal separator, U+066B, which is mapped to a
        // dot before comparing.
        assertEquals("14.1", digits(invoice.getViewModel().estimatedDistance.get()).replace('\u066B', '.'));
        assertEquals("170000", digits(invoice.getViewModel().priceFare.get()));
        assertEquals("5000", digits(invoice.getViewModel().rideDiscount.get()));
        // 170000 minus the 5000 discount.
        assertEquals("165000", digits(invoice.getViewModel().totalFarePayable.get()));
        assertEquals("165000", digits(invoice.getViewModel().totalFarePaid.get()));
        assertEquals("", prefs().getRideStatus());
        assertEquals("", prefs().getInProgressRideId());

        invoice.getBinding().payButton.performClick();
        follow(HomeActivity.class);
    }

    @Test
    public void rideWithoutADiscountShowsItsAmountsWithoutAnAlert() {
        InvoiceActivity invoice = endCashRide("");
        waitUntil("the summary", () -> invoice.getViewModel().totalFarePayable.get() != null);
        assertEquals("170000", digits(invoice.getViewModel().totalFarePayable.get()));
        assertEquals("170000", digits(invoice.getViewModel().totalFarePaid.get()));
        // An empty discount leaves rideDiscount unset rather than zero.
        assertNull(invoice.getViewModel().rideDiscount.get());
        Dialog alert = ShadowDialog.getLatestDialog();
        // Passes when there is no dialog, when it is closed, or when it has no alert message view.
        assertTrue(alert == null || !alert.isShowing() || alert.findViewById(R.id.tv_alert_message) == null);
    }

    /** Ride 101 with one destination and this discount, paid in cash by the long press; its invoice. */
    private InvoiceActivity endCashRide(String discount) {
        // Blanking the second destination's address and coordinates turns ride 101 into a
        // one-destination ride; the discount string is sent as given, even when empty.
        synchronized (data()) {
            ride().addProperty("vDestinationAddress2", "");
            ride().addProperty("dDestinationLatitude2", "");
            ride().addProperty("dDestinationLongitude2", "");
            ride().addProperty("fRideDiscount", discount);
        }
        PassengerOnBoardActivity board = openRideAt("PassengerOnBoard", PassengerOnBoardActivity.class);
        waitUntil("the ride", () -> board.getViewModel().rideDetails != null);
        // Finishing takes a long press, as arriving does in EnRouteTest; it ends the ride in cash
        // and opens the invoice.
        board.getBinding().finishRideButton.performLongClick();
        return follow(InvoiceActivity.class);
    }
}
