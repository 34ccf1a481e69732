/*
 * Tests the bank account screen, opened by intent after login. Saved account data is loaded into
 * the Sheba and card fields, and a valid pair is saved and closes the screen. Each kind of bad
 * Sheba or card shows the failed toast and leaves the stored account untouched. The server's
 * account is read through bank(), which returns a copy taken under the data lock.
 */
package com.brarano.driver.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brarano.driver.R;
import com.brarano.driver.ui.accountBank.AccountBankActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The bank account screen: view_account_bank fills it, a checked Sheba and card are saved. */
public class AccountBankTest extends HostScreenTestBase {

    /**
     * SHEBA holds bank code 012 and contains CARD in its account part, so this pair passes every
     * check the refused cases break one at a time.
     */
    private static final String SHEBA = "IR690120000000123456789012";
    private static final String CARD = "1234567890";

    private JsonObject bank() {
        synchronized (data()) {
            // A deep copy is returned, so the assertions read a snapshot outside the lock rather
            // than the live server object.
            return data().getAsJsonArray("drivers").get(0).getAsJsonObject().getAsJsonObject("bank").deepCopy();
        }
    }

    @Test
    public void savedAccountIsShownAndANewOneIsSent() {
        synchronized (data()) {
            JsonObject bank = data().getAsJsonArray("drivers").get(0).getAsJsonObject().getAsJsonObject("bank");
            bank.addProperty("vShebaCode", "IR050170000000123456789012");
            bank.addProperty("vCardNumber", "0000000001");
        }
        logIn();
        AccountBankActivity screen = startByIntent(AccountBankActivity.class).get();
        // The fields fill after the load answers, so the Sheba text is awaited before the card
        // field is checked.
        waitUntil("the saved account", () -> screen.getBinding().shebaEdit.getText().toString().equals("IR050170000000123456789012"));
        assertEquals("0000000001", screen.getBinding().numberEdit.getText().toString());

        screen.getBinding().shebaEdit.setText(SHEBA);
        screen.getBinding().numberEdit.setText(CARD);
        screen.getBinding().actionButton.performClick();
        waitUntil("the screen to close", screen::isFinishing);
        JsonObject bank = bank();
        assertEquals(SHEBA, bank.get("vShebaCode").getAsString());
        assertEquals(CARD, bank.get("vCardNumber").getAsString());
        // Only the Sheba and the card are typed, so the bank name stored with them is set by the
        // app or the server, not by the user.
        assertEquals("Mellat_Bank", bank.get("vBankName").getAsString());
    }

    @Test
    public void eachFailedShebaOrCardCheckShowsTheToastAndSendsNothing() {
        logIn();
        AccountBankActivity screen = startByIntent(AccountBankActivity.class).get();
        // Each row is a Sheba and card pair that must be refused for exactly the reason in its
        // trailing comment.
        String[][] refused = {
                {"", CARD},                                  // empty Sheba
                {SHEBA, ""},                                 // empty card
                {SHEBA, "1111111111"},                       // card not inside the Sheba
                {"IR050170000000123456789012", CARD},        // bank code 017, not 012
                {"DE560120000000123456789012", CARD},        // valid mod 97, but not "ir"
                {SHEBA, "123456789"},                        // card of 9 characters
                {"IR700120000000123456789012", CARD},        // check digits off by one
                {"IR690120000000 123456789012", CARD},       // a space inside the Sheba
        };
        for (String[] input : refused) {
            screen.getBinding().shebaEdit.setText(input[0]);
            screen.getBinding().numberEdit.setText(input[1]);
            screen.getBinding().actionButton.performClick();
            // The pair is the assertion's message, so a failure names the input that got through.
            assertEquals(input[0] + " / " + input[1], screen.getString(R.string.failed), toastText());
            // The toast is reset each round, so a refusal cannot pass on the toast left by the
            // previous input.
            ShadowToast.reset();
        }
        assertFalse(screen.isFinishing());
        // The account stays empty, as the fixture has it, which shows that none of the eight
        // refused inputs reached the server.
        assertEquals("", bank().get("vShebaCode").getAsString());

        // The country code is taken in any case.
        screen.getBinding().shebaEdit.setText(SHEBA.toLowerCase());
        screen.getBinding().numberEdit.setText(CARD);
        screen.getBinding().actionButton.performClick();
        waitUntil("the screen to close", screen::isFinishing);
        // The lowercase Sheba is stored as typed, so the app accepts it without changing the case.
        assertEquals(SHEBA.toLowerCase(), bank().get("vShebaCode").getAsString());
    }
}
