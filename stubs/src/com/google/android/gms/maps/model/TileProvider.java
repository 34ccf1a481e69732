// Stand-in for Google Maps' TileProvider (play-services-maps), which the registry serves only in
// androidx-based versions. android-maps-utils' HeatmapTileProvider implements it.
package com.google.android.gms.maps.model;

public interface TileProvider {

    /**
     * Returned by getTile where there is no tile to draw.
     */
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
