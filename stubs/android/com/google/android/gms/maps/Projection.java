// Stand-in for Google Maps Android API (com.google.android.gms:play-services-maps): converts between map points and screen pixels (Web Mercator, 256 dp world at zoom 0).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapContent;

/**
 * A snapshot of the camera and map size: the camera target sits at the centre of the map less its
 * padding.
 */
public final class Projection {

    private final double targetX;
    private final double targetY;
    private final double worldSize;
    private final double centerX;
    private final double centerY;

    Projection(CameraPosition camera, int width, int height, int[] padding, float density) {
        targetX = MapContent.worldX(camera.target.longitude);
        targetY = MapContent.worldY(camera.target.latitude);
        worldSize = 256.0 * density * Math.pow(2.0, camera.zoom);
        centerX = padding[0] + (width - padding[0] - padding[2]) / 2.0;
        centerY = padding[1] + (height - padding[1] - padding[3]) / 2.0;
    }

    public Point toScreenLocation(LatLng location) {
        double x = centerX + (MapContent.worldX(location.longitude) - targetX) * worldSize;
        double y = centerY + (MapContent.worldY(location.latitude) - targetY) * worldSize;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        return MapContent.latLngAt(targetX + (point.x - centerX) / worldSize, targetY + (point.y - centerY) / worldSize);
    }
}
