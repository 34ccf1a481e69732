/*
 * Checks Home's frame for driver 1 (phone 0912…) and driver 2 (phone 0770…, Iraq): the drawer
 * header, which drawer items each driver sees, and how the bottom tabs, the drawer items and the
 * back key move the three-page pager.
 */
package com.brarano.driver.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.home.fragment.OfflineHomeFragment;
import com.brarano.driver.ui.home.fragment.ProfileFragment;
import com.brarano.driver.ui.home.fragment.RideListFragment;
import com.brarano.driver.ui.messages.MessagesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Home: its pages, the bottom tabs, the drawer with the driver and, for Iraq, the balance. */
public class HomeShellTest extends HomeTestBase {

    @Test
    public void drawerShowsTheDriverAndTabsAndItemsMoveThePages() {
        HomeActivity home = logIn("09120000001");
        NavigationView nav = home.findViewById(R.id.nv);
        View header = nav.getHeaderView(0);
        assertEquals("1", text(header, R.id.code_driver));
        assertEquals("Ali Rezaei", text(header, R.id.nameUser));
        assertEquals("1.2.8", text(header, R.id.version));
        assertTrue(page(home, 0) instanceof OfflineHomeFragment);
        assertTrue(page(home, 1) instanceof RideListFragment);
        assertTrue(page(home, 2) instanceof ProfileFragment);
        Menu menu = nav.getMenu();
        // For driver 1 the credit and transaction items are hidden and bank info is shown, and the
        // Iraq test expects the reverse.
        assertFalse(menu.findItem(R.id.increaseCredit).isVisible());
        assertFalse(menu.findItem(R.id.transactionlist).isVisible());
        assertTrue(menu.findItem(R.id.bank_info).isVisible());

        ViewPager pager = home.findViewById(R.id.pager);
        home.findViewById(R.id.account).performClick();
        assertEquals(2, pager.getCurrentItem());
        // performIdentifierAction fires the drawer item's action without a tap.
        menu.performIdentifierAction(R.id.rides, 0);
        assertEquals(1, pager.getCurrentItem());
        // Back from page 1 returns to page 0 instead of leaving Home.
        home.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(home.isFinishing());
        menu.performIdentifierAction(R.id.notification, 0);
        started(MessagesActivity.class);
        menu.performIdentifierAction(R.id.navigation_getLatestVersion, 0);
        // The latest-version item opens the store listing through a market: URI with the app's
        // package id.
        assertEquals("market://details?id=com.brarano.driver", startedFor(Intent.ACTION_VIEW).getDataString());
        home.findViewById(R.id.payments).performClick();
        // Payments cannot be used and only shows a toast.
        assertEquals(home.getString(R.string.not_useable_message), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        // A second back on page 0 finishes Home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void iraqDrawerShowsTheBalanceWhenOpened() {
        // A 0770 number logs in as driver 2, whose profile is the Iraq one.
        HomeActivity home = logIn("07700000001");
        Menu menu = ((NavigationView) home.findViewById(R.id.nv)).getMenu();
        assertFalse(menu.findItem(R.id.bank_info).isVisible());
        assertTrue(menu.findItem(R.id.increaseCredit).isVisible());
        TextView balance = ((NavigationView) home.findViewById(R.id.nv)).getHeaderView(0)
                .findViewById(R.id.driver_header_balance);
        home.findViewById(R.id.toggleMainMenu).performClick();
        // The drawer slides open over drawn frames; opened, it asks for driver_balance.
        Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        waitUntil("the balance", () -> {
            home.getWindow().getDecorView().draw(new Canvas(frame));
            return balance.getText().length() > 0;
        });
        // The balance text carries a credit label before the number and a currency word after it,
        // and digits reduces it to 40000.
        assertEquals("40000", digits(balance.getText()));
        assertTrue(balance.getText().toString().startsWith(home.getString(R.string.driverCredit)));
        assertTrue(balance.getText().toString().endsWith(home.getString(R.string.dinnars)));
    }
}
