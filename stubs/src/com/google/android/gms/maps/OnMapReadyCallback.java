// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps), which the registry serves only
// in androidx-based versions.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
