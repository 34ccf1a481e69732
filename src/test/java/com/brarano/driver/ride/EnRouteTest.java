/*
 * Opens ride 101 at DriverEnroute through RideTestBase and walks the in-route screen. It covers
 * the address texts, the second destination, the route line, the trip info sheet, and the
 * navigation chooser, with geo handlers faked on the shadow package manager. It also covers the
 * call and message cells that only toast, the arrived button that needs a long press, and a cancel
 * with a reason supplied by the server. The outcomes are checked on both the server's ride status
 * and the app's stored session.
 */
package com.brarano.driver.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** On the way to the pickup: the ride, its route, trip info, the navigate chooser, arrived, cancel. */
public class EnRouteTest extends RideTestBase {

    /** An installed activity that opens geo: links, as a navigation app has. */
    private static void addGeoActivity(DriverInRoutActivity enRoute, ComponentName activity) {
        // The activity and a VIEW filter for the geo scheme are registered on the shadow package
        // manager, so that intent resolution finds a handler.
        shadowOf(enRoute.getPackageManager()).addActivityIfNotPresent(activity);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addDataScheme("geo");
        shadowOf(enRoute.getPackageManager()).addIntentFilterForActivity(activity, geo);
    }

    @Test
    public void enRouteShowsTheRideAndALongPressOnArrivedOpensTheWait() {
        DriverInRoutActivity enRoute = openRideAt("DriverEnroute", DriverInRoutActivity.class);
        DriverInRoutBinding screen = enRoute.getBinding();
        View address = enRoute.findViewById(R.id.address);
        // The texts under address come in order: pickup, destination, second destination,
        // passenger, each ending in a newline.
        waitUntil("the ride", () -> texts(address).equals("Azadi Square\nTajrish Square\nNiavaran\nMaryam\n"));
        assertEquals(View.VISIBLE, screen.secondDestinationText.getVisibility());
        assertEquals(View.VISIBLE, screen.secondDestinationIcon.getVisibility());
        GoogleMap map = map(enRoute);
        // The route appears as a polyline once the directions load, so the test waits for the
        // first one.
        waitUntil("the route to the pickup", () -> !map.getPolylines().isEmpty());

        // The first FloatingActionButton under the root opens the trip info sheet.
        find(screen.getRoot(), FloatingActionButton.class).performClick();
        waitUntil("the trip info", () -> enRoute.findViewById(R.id.actionRowContainer) != null);
        assertTrue(texts(enRoute.findViewById(R.id.actionRowContainer)).contains("Maryam"));

        // A navigation app is there for geo: links; Waze is not, so its store page opens.
        addGeoActivity(enRoute, new ComponentName("some.maps", "some.maps.Map"));
        ((View) enRoute.findViewById(R.id.img_rout).getParent()).performClick();
        // The chooser dialog is open; tapping this option sends the app to that app's store page,
        // because no geo handler belongs to it.
        tapInDialog(R.id.waze);
        assertEquals("market://details?id=com.waze", shadowOf(enRoute).getNextStartedActivity().getDataString());

        // Calling and messaging the passenger are not offered yet.
        for (int cell : new int[] {R.id.call_img, R.id.img_message}) {
            ((View) enRoute.findViewById(cell).getParent()).performClick();
            // Each cell toasts not_useable_message; the reset ensures the next cell's toast is
            // read on its own.
            assertEquals(enRoute.getString(R.string.not_useable_message), ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }

        screen.arrivedButton.performClick();
        // A plain click only shows a hint, in a toast with a custom view, so its text is read from
        // the view.
        assertEquals(enRoute.getString(R.string.button_long_click) + "\n", texts(ShadowToast.getLatestToast().getView()));
        // Only the long press confirms arrival.
        screen.arrivedButton.performLongClick();
        follow(ReadyForPickupActivity.class);
        assertEquals("ReadyForPickup", rideStatus());
        // Both the server's status and the local session move to ReadyForPickup.
        assertEquals("ReadyForPickup", prefs().getRideStatus());
    }

    @Test
    public void cancelWithAReasonFromTheServerEndsTheRideAtHome() {
        synchronized (data()) {
            // An empty second address removes the second stop.
            ride().addProperty("vDestinationAddress2", "");
        }
        // No location fix yet.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        DriverInRoutActivity enRoute = openRideAt("DriverEnroute", DriverInRoutActivity.class);
        // One destination: pickup, destination and passenger, no second stop.
        waitUntil("the ride", () -> texts(enRoute.findViewById(R.id.address)).equals("Azadi Square\nTajrish Square\n\nMaryam\n"));
        // With no second stop, both its text and its icon are gone.
        assertEquals(View.GONE, enRoute.getBinding().secondDestinationText.getVisibility());
        assertEquals(View.GONE, enRoute.getBinding().secondDestinationIcon.getVisibility());

        // Google Maps is there, but routes from the driver's position, which isn't known yet.
        ComponentName googleMaps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        PackageInfo googleMapsApp = new PackageInfo();
        googleMapsApp.packageName = googleMaps.getPackageName();
        // The package must count as installed and must also handle geo links before the maps
        // option can route.
        shadowOf(enRoute.getPackageManager()).installPackage(googleMapsApp);
        addGeoActivity(enRoute, googleMaps);
        ((View) enRoute.findViewById(R.id.img_rout).getParent()).performClick();
        tapInDialog(R.id.map);
        // With no last known GPS fix, the maps option shows location_incorrect instead of starting
        // navigation.
        assertEquals(enRoute.getString(R.string.location_incorrect) + "\n", texts(ShadowToast.getLatestToast().getView()));

        enRoute.getBinding().cancelButton.performClick();
        RecyclerView reasons = dialogWith(R.id.my_list_recycler_view).findViewById(R.id.my_list_recycler_view);
        // The server supplies three cancel reasons for the driver, so the test waits until all
        // three rows are laid out.
        waitUntil("the driver's reasons", () -> reasons.getChildCount() == 3);
        // The second row carries the reason that the server must store as vCancelReason.
        View car = reasons.getChildAt(1).findViewById(R.id.text);
        assertEquals("The car broke down", ((TextView) car).getText().toString());
        car.performClick();
        follow(HomeActivity.class);
        assertEquals("Cancelled", rideStatus());
        synchronized (data()) {
            assertEquals("The car broke down", ride().get("vCancelReason").getAsString());
        }
        // Cancelling clears both the stored ride status and the in-progress id.
        assertEquals("", prefs().getRideStatus());
        assertEquals("", prefs().getInProgressRideId());
    }
}
