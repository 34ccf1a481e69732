// Stand-in for Google Maps' CameraUpdate (play-services-maps), which the registry serves only in
// androidx-based versions: a change of the camera, applied by GoogleMap.moveCamera/animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private static final float MAX_ZOOM = 21f;
    private static final double TILE_SIZE_DP = 256.0;

    private final CameraPosition position;
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLng target, Float zoom, LatLngBounds bounds, int width, int height, int padding) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /**
     * The camera after this update. For bounds, the box to fit them in is width x height pixels if
     * the update names a size, else the map's own viewport; padding is taken off every side. The
     * zoom is the largest at which the bounds fit that box in Web Mercator (256 dp tiles). If the
     * box has no room left, the camera is only centred on the bounds.
     */
    CameraPosition applyTo(CameraPosition current, int viewportWidth, int viewportHeight, float density) {
        if (position != null) {
            return position;
        }
        if (bounds == null) {
            return new CameraPosition(target != null ? target : current.target,
                    zoom != null ? zoom : current.zoom, current.tilt, current.bearing);
        }
        int boxWidth = width > 0 ? width : viewportWidth;
        int boxHeight = height > 0 ? height : viewportHeight;
        double widthDp = (boxWidth - 2.0 * padding) / density;
        double heightDp = (boxHeight - 2.0 * padding) / density;
        float newZoom = current.zoom;
        if (widthDp > 0 && heightDp > 0) {
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (lngSpan < 0) {
                lngSpan += 360.0;
            }
            double mercatorSpan = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
            double zoomX = lngSpan > 0 ? log2(widthDp * 360.0 / (TILE_SIZE_DP * lngSpan)) : MAX_ZOOM;
            double zoomY = mercatorSpan > 0 ? log2(heightDp * 2.0 * Math.PI / (TILE_SIZE_DP * mercatorSpan)) : MAX_ZOOM;
            newZoom = (float) Math.max(0.0, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        }
        return new CameraPosition(bounds.getCenter(), newZoom, current.tilt, current.bearing);
    }

    private static double mercatorY(double latitude) {
        double clamped = Math.max(-85.0511, Math.min(85.0511, latitude));
        return Math.log(Math.tan(Math.PI / 4.0 + Math.toRadians(clamped) / 2.0));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }
}
