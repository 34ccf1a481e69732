/*
 * Drives the passenger-on-board screen of seeded ride 101 against the test server and checks each
 * way the ride can end. Each test first changes the server ride under data()'s lock if it needs
 * to. It then opens the screen with onBoard() and taps, or feeds results in as Android would.
 * Outcomes are read back from the server ride, the view model or a result code. Card payments
 * leave as a start for result with request code 1033. PayAndFinishActivity is reached through
 * request code 2020, and the test hands its result code back to the board screen.
 */
package com.brarano.driver.ride;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brarano.driver.R;
import com.brarano.driver.binding.AbstractPassengerOnBoardBinding;
import com.brarano.driver.ui.invoice.InvoiceActivity;
import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardActivity;
import com.brarano.driver.ui.payandfinish.PayAndFinishActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Passenger on board: the route, the first stop, ending paid cash or by the card reader, a changed ride. */
public class OnBoardTest extends RideTestBase {

    private PassengerOnBoardActivity onBoard() {
        PassengerOnBoardActivity board = openRideAt("PassengerOnBoard", PassengerOnBoardActivity.class);
        // The view model fills rideDetails later, so every test waits here before reading anything
        // that depends on the ride.
        waitUntil("the ride", () -> board.getViewModel().rideDetails != null);
        return board;
    }

    /**
     * With the seeded cash ride, the status shows green and the price sentence names cash. The
     * finish button stays hidden until the first stop is reached.
     */
    @Test
    public void onBoardDrawsTheRouteReachesTheFirstStopAndEndsPaidCash() {
        PassengerOnBoardActivity board = onBoard();
        AbstractPassengerOnBoardBinding screen = board.getBinding();
        assertEquals(text(R.string.is_cash), screen.paymentStatusText.getText().toString());
        assertEquals(board.getResources().getColor(R.color.green_800), screen.paymentStatusText.getCurrentTextColor());
        // digits() turns the shown amount into ASCII digits with the separators removed, so a
        // shown 194,000 in any Unicode digits compares as 194000.
        assertEquals(text(R.string.ride_price) + " 194000 " + text(R.string.ride_price2) + " " + text(R.string.cash) + " " + text(R.string.ride_price3),
                digits(board.getViewModel().priceText.get()));
        GoogleMap map = map(board);
        // The route is drawn asynchronously; two or more polylines count as the route through both
        // stops.
        waitUntil("the route through both stops", () -> map.getPolylines().size() >= 2);
        assertEquals(View.GONE, screen.finishRideButton.getVisibility());

        // A long press, not a click, marks the first stop. The server then records
        // vArrivedDestination as Yes, and the screen reveals the finish button.
        screen.firstStopButton.performLongClick();
        waitUntil("the first stop reached", () -> screen.finishRideButton.getVisibility() == View.VISIBLE);
        // The server thread works on the same JSON, so reads take data()'s lock as well.
        synchronized (data()) {
            assertEquals("Yes", ride().get("vArrivedDestination").getAsString());
        }

        // Pay opens a choice dialog whose OK button settles the ride in cash, leading to the
        // invoice and a Finished ride.
        screen.payLayout.performClick();
        tapInDialog(R.id.btnOk);
        follow(InvoiceActivity.class);
        assertEquals("Finished", rideStatus());
        synchronized (data()) {
            assertEquals("Cash", ride().get("ePaymentType").getAsString());
        }
    }

    /**
     * The cancel button of the same pay dialog takes the card path, handing the payment to an
     * outside app with request code 1033.
     */
    @Test
    public void cardPaymentGoesToTheCardReaderAndItsResultEndsTheRide() {
        PassengerOnBoardActivity board = onBoard();
        board.getBinding().payLayout.performClick();
        tapInDialog(R.id.btn_alert_cancel);
        ShadowActivity shadow = shadowOf(board);
        ShadowActivity.IntentForResult handOff = startedForResult(board, 1033);
        assertEquals("com.bpmellat.merchant", handOff.intent.getAction());
        // PaymentData is a JSON string whose amount equals the ride total and whose sessionId is
        // an array of eight numbers, read back here as bytes.
        JsonObject payment = JsonParser.parseString(handOff.intent.getStringExtra("PaymentData")).getAsJsonObject();
        assertEquals(194000, payment.get("totalAmount").getAsLong());
        assertEquals(12, payment.get("applicationId").getAsInt());
        byte[] session = new byte[8];
        for (int i = 0; i < 8; i++) {
            session[i] = payment.getAsJsonArray("sessionId").get(i).getAsByte();
        }
        // The expected session is 1000 as a big-endian int in the first four bytes (0, 0, 3, -24),
        // followed by four zero bytes.
        assertArrayEquals(ByteBuffer.allocate(8).putInt(1000).array(), session);

        // The card reader app answers, as Android delivers its result.
        JsonObject result = new JsonObject();
        // A resultCode of 0 with the Approved description is the accepted answer; the declined
        // test below uses 51.
        result.addProperty("resultCode", 0);
        result.addProperty("resultDescription", "Approved");
        result.addProperty("acquirerMessage", "OK");
        // The answer echoes the request's sessionId array as it came.
        result.add("sessionId", payment.get("sessionId"));
        result.addProperty("dateOfTransaction", "1403/01/15");
        result.addProperty("timeOfTransaction", "10:20:30");
        result.addProperty("terminalID", "T-77");
        result.addProperty("transactionAmount", 194000);
        result.addProperty("maskedCardNumber", "6104-33**-****-1234");
        result.addProperty("retrievalReferencedNumber", 556677);
        result.addProperty("BIN", "610433");
        result.addProperty("referenceID", 998877L);
        // receiveResult calls the screen's onActivityResult with RESULT_OK and the answer in the
        // PaymentResult extra, the way the card app's reply would arrive.
        shadow.receiveResult(handOff.intent, Activity.RESULT_OK, new Intent().putExtra("PaymentResult", result.toString()));
        tapInDialog(R.id.btn_alert_ok);
        follow(InvoiceActivity.class);
        assertEquals("Finished", rideStatus());
        synchronized (data()) {
            // The ride is stored as paid by MPOS and keeps the card app's answer under mposResult.
            assertEquals("MPOS", ride().get("ePaymentType").getAsString());
            assertEquals("6104-33**-****-1234", ride().getAsJsonObject("mposResult").get("maskedCardNumber").getAsString());
        }
    }

    /**
     * Two failure shapes are checked. The board screen gets RESULT_OK with no data at all, and
     * PayAndFinishActivity gets an intent without a PaymentResult extra.
     */
    @Test
    public void aCardReaderAnswerWithoutAResultIsAFailure() {
        // The payment type is set before onBoard(), so the screen loads the ride as an MPOS ride.
        synchronized (data()) {
            ride().addProperty("ePaymentType", "MPOS");
        }
        PassengerOnBoardActivity board = onBoard();
        board.getBinding().payLayout.performClick();
        tapInDialog(R.id.btn_alert_cancel);
        // A null result intent alone brings up the failure message, and the ride stays on board
        // afterwards.
        shadowOf(board).receiveResult(startedForResult(board, 1033).intent, Activity.RESULT_OK, null);
        waitForDialog(text(R.string.mpos_payment_failure));
        tapInDialog(R.id.btn_alert_ok);
        assertEquals("PassengerOnBoard", rideStatus());

        // Showing the details again starts PayAndFinishActivity with request code 2020, and the
        // test builds that screen from the very same intent.
        board.showRideDetails(board.getViewModel().rideDetails);
        ShadowActivity.IntentForResult started = startedForResult(board, 2020);
        PayAndFinishActivity pay = Robolectric.buildActivity(PayAndFinishActivity.class, started.intent).setup().get();
        pay.getBinding().finishButton.performClick();
        // An empty intent lacks PaymentResult. Choosing cancel in the dialog that follows closes
        // the pay screen with result code 1040, the same code a declined card gives further down.
        shadowOf(pay).receiveResult(startedForResult(pay, 1033).intent, Activity.RESULT_OK, new Intent());
        tapInDialog(R.id.btnCancel);
        assertEquals(1040, shadowOf(pay).getResultCode());
    }

    @Test
    public void paymentStatusFollowsThePaymentType() {
        synchronized (data()) {
            ride().addProperty("ePaymentType", "Credit");
        }
        PassengerOnBoardActivity board = onBoard();
        assertEquals(text(R.string.no_cash), board.getBinding().paymentStatusText.getText().toString());
        assertEquals(board.getResources().getColor(R.color.red_color), board.getBinding().paymentStatusText.getCurrentTextColor());
        assertEquals(text(R.string.ride_price) + " 194000 " + text(R.string.ride_price4), digits(board.getViewModel().priceText.get()));
    }

    @Test
    public void changeRidePushShowsItsMessageAndRereadsTheRide() throws Exception {
        PassengerOnBoardActivity board = onBoard();
        // The server destination changes before the push, so the reread after it has a new value
        // to show.
        synchronized (data()) {
            ride().addProperty("vDestinationAddress", "Vanak Square");
        }
        push("ChangeRide", "Ride changed", "The passenger changed the destination", "\"iRideRequestId\":\"" + RIDE + "\"");
        // The push starts the board screen again. Since that screen is singleTop, it gets
        // onNewIntent instead of a second instance, and that path shows the message and reloads
        // the ride.
        deliverOnTop(board);
        assertTrue(texts(dialogWith(R.id.btn_alert_ok).getWindow().getDecorView())
                .contains("The passenger changed the destination"));
        // The reload is asynchronous, so the test waits for the new address to reach the view
        // model.
        waitUntil("the changed ride", () -> "Vanak Square".equals(board.getViewModel().destinationAddress.get()));
    }

    @Test
    public void payAndFinishEndsTheRideWithItsPaymentChoice() {
        PassengerOnBoardActivity board = onBoard();
        // The screen's route mode (MODE_ROUTE, 20020) hands the ride to PayAndFinishActivity.
        board.showRideDetails(board.getViewModel().rideDetails);
        ShadowActivity.IntentForResult started = startedForResult(board, 2020);
        PayAndFinishActivity pay = Robolectric.buildActivity(PayAndFinishActivity.class, started.intent).setup().get();
        // The pay screen shows a fare of 199000 and a discount of 5000, giving a total of 199000 −
        // 5000 = 194000, each followed by the rial label.
        assertEquals("199000 " + text(R.string.rial), digits(pay.getViewModel().fareText.get()));
        assertEquals("5000 " + text(R.string.rial), digits(pay.getViewModel().discountText.get()));
        assertEquals("194000 " + text(R.string.rial), digits(pay.getViewModel().totalText.get()));

        pay.getBinding().finishButton.performClick();
        tapInDialog(R.id.btnOk);
        assertTrue(pay.isFinishing());
        // Finishing in cash closes the pay screen with result code 1030. The test passes that code
        // and intent on to the board screen, as Android would on return.
        assertEquals(1030, shadowOf(pay).getResultCode());
        shadowOf(board).receiveResult(started.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        follow(InvoiceActivity.class);
        assertEquals("Finished", rideStatus());
    }

    @Test
    public void payAndFinishCardFailureFallsBackToCash() {
        // In an MPOS ride the finish button goes straight to the card app, with no choice dialog
        // first.
        synchronized (data()) {
            ride().addProperty("ePaymentType", "MPOS");
        }
        PassengerOnBoardActivity board = onBoard();
        board.showRideDetails(board.getViewModel().rideDetails);
        ShadowActivity.IntentForResult started = startedForResult(board, 2020);
        PayAndFinishActivity pay = Robolectric.buildActivity(PayAndFinishActivity.class, started.intent).setup().get();
        pay.getBinding().finishButton.performClick();
        ShadowActivity.IntentForResult handOff = startedForResult(pay, 1033);
        assertEquals("com.bpmellat.merchant", handOff.intent.getAction());

        JsonObject declined = new JsonObject();
        declined.addProperty("resultCode", 51);
        // resultCode 51 is a declined answer; cancel in the dialog that follows closes the pay
        // screen with 1040.
        shadowOf(pay).receiveResult(handOff.intent, Activity.RESULT_OK, new Intent().putExtra("PaymentResult", declined.toString()));
        tapInDialog(R.id.btnCancel);
        assertEquals(1040, shadowOf(pay).getResultCode());
        shadowOf(board).receiveResult(started.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        // Back on the board screen, 1040 brings a dialog whose OK settles the ride in cash. The
        // stored payment type turns from MPOS to Cash and the ride becomes Finished.
        tapInDialog(R.id.btnOk);
        follow(InvoiceActivity.class);
        synchronized (data()) {
            assertEquals("Cash", ride().get("ePaymentType").getAsString());
        }
        assertEquals("Finished", rideStatus());
    }
}
