// Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils): the Encoded Polyline Algorithm Format (precision 1e-5 degrees).
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Only decode is here, unlike the library's PolyUtil, which also offers encode, containsLocation
 * and other geometry helpers.
 */
public class PolyUtil {

    private PolyUtil() {
    }

    /** Decodes an encoded path string into its points. */
    public static List<LatLng> decode(String encodedPath) {
        List<LatLng> path = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encodedPath.length()) {
            int[] next = {index};
            lat += decodeValue(encodedPath, next);
            lng += decodeValue(encodedPath, next);
            index = next[0];
            path.add(new LatLng(lat * 1e-5, lng * 1e-5));
        }
        return path;
    }

    private static int decodeValue(String encoded, int[] index) {
        int result = 0;
        int shift = 0;
        int chunk;
        do {
            chunk = encoded.charAt(index[0]++) - 63;
            result |= (chunk & 0x1f) << shift;
            shift += 5;
        } while (chunk >= 0x20);
        return (result & 1) != 0 ? ~(result >>> 1) : (result >>> 1);
    }
}
