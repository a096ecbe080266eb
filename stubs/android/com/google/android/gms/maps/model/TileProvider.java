// Stand-in for Google Maps Android API (com.google.android.gms:play-services-maps): the source of a tile overlay's images.
package com.google.android.gms.maps.model;

public interface TileProvider {
    /** The tile at column x, row y of zoom level zoom, or null when there is none. */
    Tile getTile(int x, int y, int zoom);
}
