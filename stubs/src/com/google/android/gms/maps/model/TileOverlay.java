// Stand-in for Google Maps' TileOverlay (play-services-maps), which the registry serves only in
// androidx-based versions: a tile layer kept on a GoogleMap stand-in with its provider.
package com.google.android.gms.maps.model;

public final class TileOverlay {

    private final TileProvider tileProvider;

    public TileOverlay(TileOverlayOptions options) {
        this.tileProvider = options.tileProvider;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    /**
     * This stand-in draws no tiles, so it keeps none to clear: every tile is asked of the provider
     * afresh.
     */
    public void clearTileCache() {
    }
}
