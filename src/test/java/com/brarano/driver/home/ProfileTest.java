/*
 * Reads the profile page, pager page 2, for drivers 1 and 2 of the server data and checks its
 * fields and the reagent code form. For driver 1, submitting a code writes vReagentCode to the
 * server record and ends in a dialog with the ok text. Driver 2 is given a code before login,
 * which hides both the field and the send button.
 */
package com.brarano.driver.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.brarano.driver.R;
import com.brarano.driver.ui.home.HomeActivity;

import org.junit.Test;

/** The profile page: the stored driver, and the reagent code. */
public class ProfileTest extends HomeTestBase {

    @Test
    public void profileShowsTheStoredDriverAndSendsAReagentCode() {
        HomeActivity home = logIn("09120000001");
        // Opens the profile tab before the page's view is read.
        home.findViewById(R.id.account).performClick();
        View page = page(home, 2).getView();
        assertEquals("Ali Rezaei", text(page, R.id.name));
        assertEquals("09120000001", text(page, R.id.callNumber));
        assertEquals("Peugeot 405", text(page, R.id.brand));
        assertEquals("11 ایران 12ب345", text(page, R.id.pelaq));
        assertEquals("Tehran Taxi", text(page, R.id.taxiCo));
        assertEquals("1", text(page, R.id.codeDriver));

        ((EditText) page.findViewById(R.id.reagentCode)).setText("R-77");
        page.findViewById(R.id.send_button).performClick();
        waitUntil("the code on the server", () -> "R-77".equals(driverField("1", "vReagentCode")));
        waitUntil("the ok message", () -> dialogOnScreen() && dialogShows(home.getString(R.string.ok)));
    }

    @Test
    public void iraqShowsThePlateAsStoredAndAStoredCodeHidesTheForm() {
        // The code is set under data()'s lock before login, so the profile loads with it already
        // in place.
        synchronized (data()) {
            item("drivers", "iDriverId", "2").addProperty("vReagentCode", "R-1");
        }
        HomeActivity home = logIn("07700000001");
        View page = page(home, 2).getView();
        assertEquals("12345 Baghdad", text(page, R.id.pelaq));
        assertEquals("Baghdad Taxi", text(page, R.id.taxiCo));
        assertEquals("2", text(page, R.id.codeDriver));
        assertEquals(View.GONE, page.findViewById(R.id.reagentCode).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.send_button).getVisibility());
    }
}
