// Stand-in for Google Maps' TileOverlayOptions (play-services-maps), which the registry serves only
// in androidx-based versions.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {

    TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }
}
