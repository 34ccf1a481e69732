// Stand-in for Google Maps' Tile (play-services-maps), which the registry serves only in
// androidx-based versions: one encoded image of a tile overlay.
package com.google.android.gms.maps.model;

public final class Tile {

    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
