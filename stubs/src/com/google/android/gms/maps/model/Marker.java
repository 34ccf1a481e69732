// Stand-in for Google Maps' Marker (play-services-maps), which the registry serves only in
// androidx-based versions: a marker kept on a GoogleMap stand-in, with its position, rotation,
// title and icon. getPosition/setPosition also serve as the "position" property that
// android.util.Property.of finds for marker animations.
package com.google.android.gms.maps.model;

public final class Marker {

    private LatLng position;
    private float rotation;
    private final String title;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.rotation = options.rotation;
        this.title = options.title;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This stand-in shows no info windows, so there is none to hide.
     */
    public void hideInfoWindow() {
    }
}
