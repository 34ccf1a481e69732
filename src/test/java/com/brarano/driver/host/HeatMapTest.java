/*
 * Tests the heat map screen. After login, the map's camera is set to the device's known position
 * at zoom 9. Waiting ride requests from the server become one heat-map tile overlay, whose
 * provider is queried tile by tile. With no waiting requests there is no overlay and no alert. The
 * map is obtained through getMapAsync into a one-slot array, because the callback must set it from
 * a lambda.
 */
package com.brarano.driver.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.brarano.driver.R;
import com.brarano.driver.ui.heatMap.HeatMapActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The heat map: driver_hitmap's points drawn as a heat-map tile layer, the camera at the driver. */
public class HeatMapTest extends HostScreenTestBase {

    @Test
    public void requestPointsAreDrawnAsHeatAroundTheDriver() {
        logIn();
        HeatMapActivity screen = startByIntent(HeatMapActivity.class).get();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // One tile overlay is the heat layer, and the test waits until both the map and that
        // overlay exist.
        waitUntil("the heat layer", () -> map[0] != null && map[0].getTileOverlays().size() == 1);

        CameraPosition camera = map[0].getCameraPosition();
        assertEquals(35.7, camera.target.latitude, 1e-9);
        assertEquals(51.4, camera.target.longitude, 1e-9);
        // The camera stands at HostScreenTestBase's known position, latitude 35.7 and longitude
        // 51.4, at zoom 9 exactly.
        assertEquals(9f, camera.zoom, 0f);

        TileProvider heat = map[0].getTileOverlays().get(0).getTileProvider();
        // The offer waiting at Azadi Square (35.7008, 51.3378) lies in tile 329/201 at zoom 9.
        Tile tehran = heat.getTile(329, 201, 9);
        // In the usual web-map tiling at zoom 9 there are 512 tiles per side; x = (51.3378 + 180)
        // / 360 * 512 ≈ 329.01 and the Mercator y ≈ 201.58, so the point falls in tile 329/201.
        assertNotSame(TileProvider.NO_TILE, tehran);
        assertTrue(tehran.data.length > 0);
        // Tile 0/0 covers the far north-west corner, where there are no points, so the provider
        // returns NO_TILE rather than an empty image.
        assertSame(TileProvider.NO_TILE, heat.getTile(0, 0, 9));
    }

    @Test
    public void noWaitingRequestsDrawNoHeatAndShowNoAlert() {
        synchronized (data()) {
            // Finishing every ride leaves no waiting request, so the heat layer has no points to
            // draw.
            for (JsonElement ride : data().getAsJsonArray("rides")) {
                ride.getAsJsonObject().addProperty("eRideStatus", "Finished");
            }
        }
        logIn();
        HeatMapActivity screen = startByIntent(HeatMapActivity.class).get();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // The camera reaching zoom 9 shows that the screen finished its map setup before the test
        // checks that no overlay was added.
        waitUntil("the camera at the driver", () -> map[0] != null && map[0].getCameraPosition().zoom == 9f);
        assertTrue(map[0].getTileOverlays().isEmpty());
        // Dialogs may have been created, but none may still be showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }
}
