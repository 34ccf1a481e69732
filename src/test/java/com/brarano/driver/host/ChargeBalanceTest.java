/*
 * Tests the charge balance screen. openLoaded logs in and waits until both the balance and the
 * list of listed amounts have loaded. Amounts are shown grouped in the app locale's digits. A
 * typed or picked amount is confirmed with the keyboard's done action. An amount that passes opens
 * the payment page in a browser and adds one record to the server's payments. The rest get an
 * alert or a toast and add no record.
 */
package com.brarano.driver.host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brarano.driver.R;
import com.brarano.driver.binding.ChargeBalanceBinding;
import com.brarano.driver.ui.chargeBalance.ChargeBalanceActivity;
import com.google.gson.JsonArray;

import java.text.NumberFormat;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Charging the balance: listed amounts and the balance load, an amount opens the payment page. */
public class ChargeBalanceTest extends HostScreenTestBase {

    private ChargeBalanceActivity openLoaded() {
        logIn();
        ChargeBalanceActivity screen = startByIntent(ChargeBalanceActivity.class).get();
        // Both loads must be finished, because a test may use either the balance text or the
        // amount list first.
        waitUntil("amounts and balance", () -> screen.getBinding().balanceText.getText().length() > 0
                && ((ViewGroup) screen.findViewById(R.id.my_radio_group)).getChildCount() > 0);
        return screen;
    }

    /** The list of amounts that the screen adds to its container. */
    private static RadioGroup amounts(ChargeBalanceActivity screen) {
        // The amounts are not a direct child of my_radio_group: the screen adds a RadioGroup as
        // its first child.
        return (RadioGroup) ((ViewGroup) screen.findViewById(R.id.my_radio_group)).getChildAt(0);
    }

    private static void done(ChargeBalanceBinding binding, String amount) {
        binding.amountInput.setText(amount);
        // The done action is what sends the amount; setting the text alone does nothing.
        binding.amountInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private JsonArray payments() {
        synchronized (data()) {
            // Missing payments mean no charge so far, so an empty array is returned, and any other
            // array is deep-copied under the lock.
            return data().has("payments") ? data().getAsJsonArray("payments").deepCopy() : new JsonArray();
        }
    }

    @Test
    public void typedAmountOpensThePaymentPageInTheBrowser() {
        ChargeBalanceActivity screen = openLoaded();
        // Amounts in the digits of the app's language (the server's DefaultLanguage), grouped.
        NumberFormat grouped = NumberFormat.getInstance(screen.getResources().getConfiguration().locale);
        // The expected text comes from the same NumberFormat, so the test holds whatever grouping
        // and digits the app's locale uses.
        assertEquals(grouped.format(250000), screen.getBinding().balanceText.getText().toString());
        RadioGroup amounts = amounts(screen);
        assertEquals(3, amounts.getChildCount());
        assertEquals(grouped.format(100000), ((RadioButton) amounts.getChildAt(1)).getText().toString());

        done(screen.getBinding(), "30000");
        // A one-slot array carries the found intent out of the lambda, which can only capture
        // effectively final locals.
        Intent[] browser = new Intent[1];
        waitUntil("the browser", () -> {
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Started activities are drained in order, skipping every one whose action is not
            // VIEW, so only the browser intent ends the wait.
            while (next != null && !Intent.ACTION_VIEW.equals(next.getAction())) {
                next = shadowOf(screen).getNextStartedActivity();
            }
            return (browser[0] = next) != null;
        });
        // The page address carries the payment id the server assigned (1, the first record) and
        // the typed amount 30000.
        assertEquals("https://pay.company.example/charge?iPaymentId=1&vAmount=30000", browser[0].getDataString());
        assertEquals("30000", payments().get(0).getAsJsonObject().get("vAmount").getAsString());
    }

    @Test
    public void amountMustBeGivenAndListedOrAMultipleOf10000() {
        ChargeBalanceActivity screen = openLoaded();
        RadioGroup amounts = amounts(screen);

        // An empty amount is refused with an alert, and it is dismissed so the next check can see
        // a fresh one.
        done(screen.getBinding(), "");
        waitUntil("the alert", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();

        // Too long for a number: the same alert.
        done(screen.getBinding(), "99999999999999999999");
        // The latest dialog is already non-null after the first alert, so this wait checks
        // isShowing to catch the new one.
        waitUntil("the alert", () -> ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // 25000 is neither listed nor a multiple of 10000, so the constraint toast shows and the
        // payments stay empty.
        done(screen.getBinding(), "25000");
        assertEquals(screen.getString(R.string.zain_constrain_price), toastText());
        assertEquals(0, payments().size());

        // A listed amount, picked from the list, is sent as its plain number.
        ShadowToast.reset();
        // check() takes a button's view id, not its position, and id 2 is expected to be the
        // button for 200000.
        amounts.check(2);
        screen.getBinding().amountInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil("the charge request", () -> payments().size() == 1);
        assertEquals("200000", payments().get(0).getAsJsonObject().get("vAmount").getAsString());
        // An empty toast text confirms that no refusal toast came after the reset.
        assertEquals("", toastText());
    }
}
