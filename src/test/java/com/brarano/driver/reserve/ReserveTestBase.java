/*
 * Shared helpers for the reserve tests, built on ServerTestBase. logIn signs in driver 1 and
 * returns Home, while reserve and situation read the server's JSON reserves under its lock. The
 * view helpers find rows, read texts and turn Persian digits into ASCII. row waits until a
 * matching row is laid out, so callers can click right after the data changes.
 */
package com.brarano.driver.reserve;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.ServerTestBase;
import com.brarano.driver.ui.home.HomeActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;



/** Driver 1 signs in through the login screen and reaches Home, as a fresh app process would. */
abstract class ReserveTestBase extends ServerTestBase {

    protected HomeActivity logIn() {
        logIn("09120000001", "123456");
        return follow(HomeActivity.class);
    }

    /** The server's reserve with this id. */
    protected JsonObject reserve(int id) {
        synchronized (data()) {
            for (JsonElement e : data().getAsJsonArray("reserves")) {
                // Reserves are matched on their numeric reserveId.
                if (e.getAsJsonObject().get("reserveId").getAsInt() == id) return e.getAsJsonObject();
            }
        }
        // An unknown id fails the test instead of returning null.
        throw new AssertionError("no reserve " + id);
    }

    protected String situation(int id) {
        synchronized (data()) {
            // Java monitors are reentrant, so taking the lock here and again inside reserve() does
            // not block.
            return reserve(id).get("situationId").getAsString();
        }
    }

    protected static int count(RecyclerView list) {
        // Before the adapter is set the count is 0, so a wait on a count simply keeps polling.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The shown row whose TextView textId reads text. */
    protected static View row(RecyclerView list, int textId, String text) {
        // find looks only at laid-out children, so a row scrolled off screen is not found until it
        // is shown again.
        waitUntil("a row with " + text, () -> find(list, textId, text) != null);
        return find(list, textId, text);
    }

    protected static View find(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            // contentEquals compares against the CharSequence directly, and rows without textId
            // are skipped.
            if (t != null && text.contentEquals(t.getText())) return list.getChildAt(i);
        }
        return null;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether a shown TextView in the activity's window reads text. */
    protected static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /**
     * Recursive walk of the view tree: a view that is not visible hides its whole subtree, so a
     * matching text inside a gone container does not count.
     */
    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Digits of a shown number or date in ASCII, other characters kept (the app writes Persian digits). */
    protected static String ascii(String shown) {
        StringBuilder out = new StringBuilder();
        for (char c : shown.toCharArray()) {
            // Character.digit maps any Unicode decimal digit, so a Persian four becomes 4. The
            // Arabic thousands separator and commas are dropped, so a shown amount with separators
            // becomes a plain number like 1200000.
            if (Character.isDigit(c)) out.append((char) ('0' + Character.digit(c, 10)));
            else if (c != '\u066c' && c != ',') out.append(c);
        }
        return out.toString();
    }
}
