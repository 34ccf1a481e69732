package com.brarano.driver.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.binding.DriverInRoutBinding;
import com.brarano.driver.ui.driverInRout.DriverInRoutActivity;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.readyForPickup.ReadyForPickupActivity;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** On the way to the pickup: the ride, its route, trip info, the navigate chooser, arrived, cancel. */
public class EnRouteTest extends RideTestBase {

    @Test
    public void enRouteShowsTheRideAndALongPressOnArrivedOpensTheWait() {
        DriverInRoutActivity enRoute = openRideAt("DriverEnroute", DriverInRoutActivity.class);
        DriverInRoutBinding screen = enRoute.getBinding();
        View address = enRoute.findViewById(R.id.address);
        waitUntil("the ride", () -> texts(address).equals("Azadi Square\nNiavaran\nTajrish Square\nMaryam\n"));
        GoogleMap map = map(enRoute);
        waitUntil("the route to the pickup", () -> !map.getPolylines().isEmpty());

        find(screen.getRoot(), FloatingActionButton.class).performClick();
        waitUntil("the trip info", () -> enRoute.findViewById(R.id.actionRowContainer) != null);
        assertTrue(texts(enRoute.findViewById(R.id.actionRowContainer)).contains("Maryam"));

        // A navigation app is there for geo: links; Waze is not, so its store page opens.
        ComponentName maps = new ComponentName("some.maps", "some.maps.Map");
        shadowOf(enRoute.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addDataScheme("geo");
        shadowOf(enRoute.getPackageManager()).addIntentFilterForActivity(maps, geo);
        ((View) enRoute.findViewById(R.id.call_img).getParent()).performClick();
        tapInDialog(R.id.waze);
        assertEquals("market://details?id=com.waze", shadowOf(enRoute).getNextStartedActivity().getDataString());

        screen.reserveButton.performClick();
        assertEquals(enRoute.getString(R.string.button_long_click) + "\n", texts(ShadowToast.getLatestToast().getView()));
        screen.reserveButton.performLongClick();
        follow(ReadyForPickupActivity.class);
        assertEquals("ReadyForPickup", rideStatus());
        assertEquals("ReadyForPickup", prefs().getRideStatus());
    }

    @Test
    public void cancelWithAReasonFromTheServerEndsTheRideAtHome() {
        DriverInRoutActivity enRoute = openRideAt("DriverEnroute", DriverInRoutActivity.class);
        enRoute.getBinding().messageButton.performClick();
        RecyclerView reasons = dialogWith(R.id.my_list_recycler_view).findViewById(R.id.my_list_recycler_view);
        waitUntil("the driver's reasons", () -> reasons.getChildCount() == 3);
        View car = reasons.getChildAt(1).findViewById(R.id.text);
        assertEquals("The car broke down", ((TextView) car).getText().toString());
        car.performClick();
        follow(HomeActivity.class);
        assertEquals("Cancelled", rideStatus());
        synchronized (data()) {
            assertEquals("The car broke down", ride().get("vCancelReason").getAsString());
        }
        assertEquals("", prefs().getRideStatus());
        assertEquals("", prefs().getInProgressRideId());
    }
}
