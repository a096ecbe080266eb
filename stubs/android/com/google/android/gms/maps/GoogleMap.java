// Stand-in for Google Maps Android API (com.google.android.gms:play-services-maps): a map that keeps what it is given (shapes, camera, padding, flags) and draws it plainly in its MapView.
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapContent;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

public class GoogleMap {

    public interface OnMarkerClickListener {
        /** @return true when the click is handled; false lets the map centre on the marker */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final MapView view;
    private final MapContent content;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private final int[] padding = new int[4];
    private float minZoomPreference = MIN_ZOOM;
    private float maxZoomPreference = MAX_ZOOM;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private boolean buildingsEnabled = true;
    private boolean indoorEnabled = true;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;

    GoogleMap(MapView view) {
        this.view = view;
        this.content = new MapContent(view::postInvalidate);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    // region camera

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void moveCamera(CameraUpdate update) {
        setCamera(update.move.apply(this));
    }

    /** Moves at once: the stand-in does not animate. */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final void setMinZoomPreference(float zoom) {
        minZoomPreference = zoom;
        setCamera(camera);
    }

    public final void setMaxZoomPreference(float zoom) {
        maxZoomPreference = zoom;
        setCamera(camera);
    }

    /** Pixels on each side kept clear of the camera target's frame (left, top, right, bottom). */
    public final void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        view.postInvalidate();
    }

    public final Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), padding, getDensity());
    }

    private void setCamera(CameraPosition position) {
        float low = Math.max(MIN_ZOOM, minZoomPreference);
        float high = Math.max(low, Math.min(MAX_ZOOM, maxZoomPreference));
        camera = new CameraPosition(position.target, Math.max(low, Math.min(high, position.zoom)), position.tilt, position.bearing);
        view.postInvalidate();
    }

    int getWidth() {
        return view.getWidth();
    }

    int getHeight() {
        return view.getHeight();
    }

    int[] getPadding() {
        return padding.clone();
    }

    float getDensity() {
        return view.getResources().getDisplayMetrics().density;
    }

    // endregion

    // region shapes

    public final Marker addMarker(MarkerOptions options) {
        return content.addMarker(options);
    }

    public final Circle addCircle(CircleOptions options) {
        return content.addCircle(options);
    }

    public final Polyline addPolyline(PolylineOptions options) {
        return content.addPolyline(options);
    }

    public final TileOverlay addTileOverlay(TileOverlayOptions options) {
        return content.addTileOverlay(options);
    }

    /** Removes every marker, circle, polyline and tile overlay. */
    public final void clear() {
        content.clear();
    }

    /** @return false when the style cannot be parsed; the current style then stays */
    public final boolean setMapStyle(MapStyleOptions style) {
        return content.setStyle(style);
    }

    // endregion

    // region layers

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only stores the flag, and draw shows no location layer; Play services throws
     * SecurityException when location permission is missing.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * Traffic, buildings and indoor flags are only stored here; draw passes none of them on,
     * unlike Play services, which shows those layers.
     */
    public final void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public final boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public final void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    /**
     * Always reports success, unlike Play services, which returns false when indoor maps cannot be
     * enabled on this map.
     */
    public final boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        return true;
    }

    // endregion

    // region clicks

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** A tap on the map view at (x, y): a marker there gets it first, otherwise the map. */
    void onTap(float x, float y) {
        Marker marker = content.markerAt(view.getContext(), getProjection(), x, y);
        if (marker != null) {
            if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                // The default here only centres on the marker; in Play services it also opens the
                // marker's info window.
                setCamera(new CameraPosition(marker.getPosition(), camera.zoom, camera.tilt, camera.bearing));
            }
        } else if (onMapClickListener != null) {
            onMapClickListener.onMapClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    // endregion

    void draw(Canvas canvas) {
        content.draw(canvas, view.getContext(), getProjection(), camera.zoom, view.getWidth(), view.getHeight());
    }

    void onLowMemory() {
        content.clearTileCaches();
    }
}
