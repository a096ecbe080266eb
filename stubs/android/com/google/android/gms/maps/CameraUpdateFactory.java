// Stand-in for Google Maps Android API (com.google.android.gms:play-services-maps): makes camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapContent;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(latLng, zoom, map.getCameraPosition().tilt, map.getCameraPosition().bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(map -> withZoom(map.getCameraPosition(), zoom));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(map -> withZoom(map.getCameraPosition(), map.getCameraPosition().zoom - 1f));
    }

    /**
     * Fits the bounds, with padding pixels on each side, in the map view.
     *
     * @throws IllegalStateException when applied before the map view has a size (layout not done)
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            if (map.getWidth() == 0 || map.getHeight() == 0) {
                throw new IllegalStateException("Map size can't be 0: the map view has not been laid out yet;"
                        + " use newLatLngBounds(LatLngBounds, int, int, int) to give the size");
            }
            int[] mapPadding = map.getPadding();
            return fit(map, bounds, map.getWidth() - mapPadding[0] - mapPadding[2], map.getHeight() - mapPadding[1] - mapPadding[3], padding);
        });
    }

    /** Fits the bounds, with padding pixels on each side, in a map of the given size in pixels. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(map -> fit(map, bounds, width, height, padding));
    }

    private static CameraPosition withZoom(CameraPosition camera, float zoom) {
        return new CameraPosition(camera.target, zoom, camera.tilt, camera.bearing);
    }

    private static CameraPosition fit(GoogleMap map, LatLngBounds bounds, int width, int height, int padding) {
        double west = MapContent.worldX(bounds.southwest.longitude);
        double east = MapContent.worldX(bounds.northeast.longitude);
        double north = MapContent.worldY(bounds.northeast.latitude);
        double south = MapContent.worldY(bounds.southwest.latitude);
        LatLng center = MapContent.latLngAt((west + east) / 2.0, (north + south) / 2.0);
        // The world is 256 dp wide at zoom 0 and doubles with each zoom level.
        double worldDp = 256.0 * map.getDensity();
        double zoomX = Math.log((width - 2.0 * padding) / ((east - west) * worldDp)) / Math.log(2.0);
        double zoomY = Math.log((height - 2.0 * padding) / ((south - north) * worldDp)) / Math.log(2.0);
        double zoom = Math.min(zoomX, zoomY);
        return new CameraPosition(center, Double.isNaN(zoom) ? 0f : (float) zoom, 0f, 0f);
    }
}
