package com.brarano.driver.ride;

import static org.junit.Assert.assertEquals;

import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.invoice.InvoiceActivity;
import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardActivity;

import org.junit.Test;

/** The invoice after the ride: the server's summary, then home. */
public class InvoiceTest extends RideTestBase {

    @Test
    public void rideEndedByLongPressShowsItsSummaryAndGoesHome() {
        synchronized (data()) {
            ride().addProperty("vDestinationAddress2", "");
            ride().addProperty("dDestinationLatitude2", "");
            ride().addProperty("dDestinationLongitude2", "");
        }
        PassengerOnBoardActivity board = openRideAt("PassengerOnBoard", PassengerOnBoardActivity.class);
        waitUntil("the ride", () -> board.getViewModel().rideDetails != null);
        board.getBinding().firstButton.performLongClick();

        InvoiceActivity invoice = follow(InvoiceActivity.class);
        waitUntil("the summary", () -> invoice.getViewModel().totalFarePaid.get() != null);
        assertEquals("28", digits(invoice.getViewModel().estimatedTime.get()));
        assertEquals("14.1", digits(invoice.getViewModel().estimatedDistance.get()).replace('\u066B', '.'));
        assertEquals("170000", digits(invoice.getViewModel().priceFare.get()));
        assertEquals("5000", digits(invoice.getViewModel().rideDiscount.get()));
        assertEquals("165000", digits(invoice.getViewModel().totalFarePayable.get()));
        assertEquals("165000", digits(invoice.getViewModel().totalFarePaid.get()));
        assertEquals("", prefs().getRideStatus());
        assertEquals("", prefs().getInProgressRideId());

        invoice.getBinding().payButton.performClick();
        follow(HomeActivity.class);
    }
}
