// Stand-in for Google Maps Android API (com.google.android.gms:play-services-maps): images from a TileProvider laid over the map; tiles are asked once and cached until clearTileCache().
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;
import java.util.Map;

public final class TileOverlay {

    private final MapContent owner;
    private final TileProvider provider;
    private final Map<String, Bitmap> cache = new HashMap<>();

    TileOverlay(MapContent owner, TileOverlayOptions options) {
        this.owner = owner;
        this.provider = options.getTileProvider();
    }

    /** The decoded tile, or null when the provider has none there. */
    Bitmap tile(int x, int y, int zoom) {
        String key = zoom + "/" + x + "/" + y;
        if (!cache.containsKey(key)) {
            Tile tile = provider.getTile(x, y, zoom);
            cache.put(key, tile == null || tile.data == null ? null : BitmapFactory.decodeByteArray(tile.data, 0, tile.data.length));
        }
        return cache.get(key);
    }

    /** Drops the cached tiles, so the provider is asked again on the next draw. */
    public void clearTileCache() {
        cache.clear();
        owner.changed();
    }
}
