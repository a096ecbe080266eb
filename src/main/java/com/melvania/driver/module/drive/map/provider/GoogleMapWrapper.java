/*
 * Adapts a Google map to the MapWrapper interface. It sets the map up once at construction, then
 * on request redraws driver positions, station markers, a surge tile overlay, traffic, style,
 * padding and the camera. Driver positions are grouped by driver category, and each category gets
 * its own ClusterManager, created on first use and reused afterwards; every update empties all
 * managers, refills them and then reclusters. Station markers are kept in a map from marker to
 * station, so a marker click can open that station's dialog. Zooming to several points builds
 * bounds and retries with the screen size if the first camera update throws.
 */
package com.melvania.driver.module.drive.map.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.melvania.driver.R;
import com.melvania.driver.core.helper.CoordinatesHelper;
import com.melvania.driver.core.model.Coordinates;
import com.melvania.driver.features.availability.driversposition.DriverCategory;
import com.melvania.driver.features.availability.driversposition.DriverPosition;
import com.melvania.driver.features.availability.poi.Station;
import com.melvania.driver.features.ride.home.ZoomLevel;
import com.melvania.driver.module.common.BaseActivity;
import com.melvania.driver.module.drive.map.SurgeTileProvider;
import com.melvania.driver.service.position.PositionInteractor;
import com.melvania.driver.utility.MapUtils;
import com.melvania.driver.utility.Utils;
import com.melvania.driver.utility.dialog.DialogUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import com.torvelix.logging.LoggerKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleMapWrapper implements MapWrapper, GoogleMap.OnMarkerClickListener {

    /**
     * Source of the location-permission check and of the last known position, which is used
     * whenever no coordinates are given.
     */
    private PositionInteractor positionInteractor;
    private final GoogleMap map;
    /**
     * Keyed by map marker so onMarkerClick can find the station behind a tapped marker; filled by
     * updateStationsPositions and emptied by clearStationMarkers.
     */
    private final HashMap<Marker, Station> stationMarkers = new HashMap<>();
    private final BaseActivity activity;
    /**
     * Pins removed by removeStopsPins, which skips whichever one is null.
     */
    private Marker flagMarker;
    private Marker customerMarker;

    /**
     * Null until addSurgeOverlay runs; hasSurgeOverlay and updateSurgeOverlay both depend on
     * whether it is set.
     */
    @Nullable
    private TileOverlay tileOverlay;

    /**
     * 16 dp in pixels: the base padding on every side in setMapPadding and the margin around
     * bounds in zoomToPoints.
     */
    private int minMapPadding;
    /**
     * Clustering properties
     */
    private HashMap<DriverCategory, ClusterManager<ClusteringMarker>> clusterCollection = new HashMap<>();

    /**
     * The context is cast to BaseActivity, so any other Context throws ClassCastException here;
     * the padding is computed before initMap, which moves the camera.
     */
    GoogleMapWrapper(Context context, GoogleMap map, PositionInteractor positionInteractor) {
        this.positionInteractor = positionInteractor;
        this.activity = (BaseActivity) context;
        this.map = map;

        this.minMapPadding = (int) Utils.INSTANCE.dpToPx(activity.getResources(), 16);

        initMap(context);
    }

    /**
     * Empties the rendered single and cluster markers and the items of every manager, but keeps
     * the managers and their renderers in clusterCollection for the next update to reuse.
     */
    private void clearClusterItems() {
        if (clusterCollection == null) {
            return;
        }

        for (Map.Entry<DriverCategory, ClusterManager<ClusteringMarker>> entry : clusterCollection.entrySet()) {
            ClusterManager<ClusteringMarker> cluster = entry.getValue();
            cluster.getMarkerCollection().clear();
            cluster.getClusterMarkerCollection().clear();
            cluster.clearItems();
        }
    }

    /**
     * The map is emptied at once, while the map markers themselves are removed later on the
     * activity handler's thread.
     */
    private void clearStationMarkers() {
        if (stationMarkers.isEmpty()) {
            return;
        }

        // Take the current markers now, so markers added after this call are kept.
        List<Marker> markers = new ArrayList<>(stationMarkers.keySet());
        stationMarkers.clear();
        // Because the entries are already gone, taps on these markers no longer open a dialog,
        // even before they disappear from the map.
        activity.getHandler().post(() -> {
            // Clear station markers.
            for (Marker marker : markers) {
                marker.remove();
            }
        });
    }

    /**
     * Each manager gets a renderer bound to its category, so that category's clusters use their
     * own bitmap.
     */
    private ClusterManager<ClusteringMarker> generateNewCluster(DriverCategory category) {
        ClusterManager<ClusteringMarker> cluster = new ClusterManager<>(activity, map);

        ClusteringMarkerRenderer renderer = new ClusteringMarkerRenderer(cluster, category);
        cluster.setRenderer(renderer);

        return cluster;
    }

    /**
     * Creates a manager the first time a category is seen; later calls return that same instance.
     */
    private ClusterManager<ClusteringMarker> getClusterForDriverCategory(DriverCategory category) {
        if (!clusterCollection.containsKey(category)) {
            ClusterManager<ClusteringMarker> newCluster = generateNewCluster(category);
            clusterCollection.put(category, newCluster);
        }

        return clusterCollection.get(category);
    }

    /**
     * The my-location layer is turned on only when permission is already granted; it is not turned
     * on later if permission arrives afterwards.
     */
    private void initMap(Context context) {
        // Enable my location if we have location permission.
        if (positionInteractor.isPermissionGranted(context)) {
            map.setMyLocationEnabled(true);
        }

        // Disable UI settings.
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);

        // Does nothing when no last position is known, so the map keeps its default camera.
        centerMapOnLastPosition();

        map.setBuildingsEnabled(false);
        map.setIndoorEnabled(false);

        // Register we are interested in receiving callback for this event.
        map.setOnMarkerClickListener(this);
    }

    /**
     * addItem alone does not redraw the map; cluster() makes each manager recompute its groups and
     * render them.
     */
    private void startClusteringOnClusterCollection() {
        if (clusterCollection == null) {
            return;
        }
        for (Map.Entry<DriverCategory, ClusterManager<ClusteringMarker>> entry : clusterCollection.entrySet()) {
            ClusterManager<ClusteringMarker> cluster = entry.getValue();
            cluster.cluster();
        }
    }

    @Override
    public void addSurgeOverlay(SurgeTileProvider tileProvider) {
        // Each call adds a new overlay, and the field keeps only the latest one.
        TileOverlayOptions options = new TileOverlayOptions();
        options.fadeIn(true);
        options.tileProvider(tileProvider);
        tileOverlay = map.addTileOverlay(options);
    }

    /**
     * Center map on last available position
     */
    public void centerMapOnLastPosition() {
        if (positionInteractor.getLastPosition() != null) {
            // Uses the AVAILABLE_ZOOM ratio as the zoom, unlike centerOn, where the caller picks
            // the zoom.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    CoordinatesHelper.INSTANCE.buildLatLng(this.positionInteractor.getLastPosition()),
                    ZoomLevel.AVAILABLE_ZOOM.getRatio());
            this.map.animateCamera(cameraUpdate);
        }
    }

    /**
     * Center map on given coordinates
     *
     * @param coordinates Coordinates or null : then to last available position
     * @param zoomLevel   Zoom to apply
     */
    @Override
    public void centerOn(@Nullable Coordinates coordinates, ZoomLevel zoomLevel) {
        // Null coordinates fall back to the last position; if that is also null, the camera does
        // not move.
        if (coordinates == null) {
            coordinates = positionInteractor.getLastPosition();
            if (coordinates == null) {
                return;
            }
        }
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(CoordinatesHelper.INSTANCE.buildLatLng(coordinates), zoomLevel.getRatio()));
    }

    @Override
    public boolean hasSurgeOverlay() {
        return tileOverlay != null;
    }

    @Override
    public boolean isTrafficShown() {
        return map.isTrafficEnabled();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only station markers open a dialog. Returning false keeps Google Maps' default click
        // handling, which centers the camera on the marker and shows its info window.
        if (stationMarkers.containsKey(marker)) {
            Station station = stationMarkers.get(marker);
            DialogUtils.INSTANCE.buildRailStationDialog(activity, station.getMeetupDescription()).show();
        }
        return false;
    }

    @Override
    public void removeStopsPins() {
        // Removal runs later on the activity handler, in the same way as the station markers.
        activity.getHandler().post(() -> {
            if (customerMarker != null) customerMarker.remove();
            if (flagMarker != null) flagMarker.remove();
        });
    }

    /**
     * Set map padding, added to the minimum padding
     *
     * @param offsetTop    Top
     * @param offsetBottom Bottom
     */
    @Override
    public void setMapPadding(int offsetTop, int offsetBottom) {
        // Sides get only the minimum; top and bottom add the caller's offsets. For example, with
        // minMapPadding 32 and offsetTop 100, the top padding becomes 132 px.
        this.map.setPadding(
                minMapPadding,
                minMapPadding + offsetTop,
                minMapPadding,
                minMapPadding + offsetBottom
        );
    }

    /**
     * Toggle traffic on google map
     */
    @Override
    public void toggleTraffic() {

        LoggerKt.info("Toggle traffic on map");

        // Flips the map's current state, so two calls return traffic to how it was.
        this.map.setTrafficEnabled(!this.map.isTrafficEnabled());
    }

    @Override
    public void updateDriversPositions(Map<DriverCategory, ? extends List<DriverPosition>> driversPositions) {
        // Clearing happens before the null check, so passing null removes every driver marker.
        clearClusterItems();
        if (driversPositions == null) {
            return;
        }

        for (DriverCategory category : driversPositions.keySet()) {
            for (DriverPosition driverPosition : driversPositions.get(category)) {
                // Each position becomes one item that carries its category's asset, used as the
                // icon when it is drawn alone.
                ClusteringMarker offsetItem = new ClusteringMarker(
                        driverPosition.getCoordinates().getLatitude(),
                        driverPosition.getCoordinates().getLongitude(),
                        category.getAsset());
                getClusterForDriverCategory(category).addItem(offsetItem);
            }
        }
        // Reclusters every manager, including ones whose category is absent from this update, so
        // those show as empty.
        startClusteringOnClusterCollection();
    }

    @Override
    public void updateMapStyle(MapConfig config) {
        try {
            // Apply style
            activity.runOnUiThread(() -> map.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, config.getStyle())));
        } catch (Exception exception) {
            LoggerKt.error(exception, "Failed to update Google Map style");
        }
    }

    @Override
    public void updateStationsPositions(List<Station> positions) {
        // The old station markers are dropped first; a null list only clears them.
        clearStationMarkers();
        if (positions == null) {
            return;
        }
        for (Station station : positions) {
            //Add new station marker
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(station.getPosition().getLatitude(), station.getPosition().getLongitude()));
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_station));
            // The marker returned by the map is the key stored below, which onMarkerClick looks
            // up.
            Marker marker = map.addMarker(markerOptions);
            //Link station to the map marker
            stationMarkers.put(marker, station);
        }
    }

    @Override
    public void updateSurgeOverlay() {
        // Clearing the tile cache makes the map fetch tiles again from the provider; without an
        // overlay nothing happens.
        if (tileOverlay != null) {
            tileOverlay.clearTileCache();
        }
    }

    @Override
    public void zoomToPoints(List<? extends Coordinates> coordinates) {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // Null points are skipped. An empty list, or one holding only nulls, leaves the builder
        // empty, so build throws IllegalStateException, which is caught and logged below.
        for (Coordinates point : coordinates) {
            if (point != null) {
                boundsBuilder.include(MapUtils.INSTANCE.coordinatesToLatLng(point));
            }
        }

        zoomToPoints(boundsBuilder);
    }

    /**
     * Perform center on bounds
     */
    private void zoomToPoints(LatLngBounds.Builder boundsBuilder) {
        // The outer catch handles bounds with no points; the inner catch handles a failure of the
        // padding-only bounds update.
        try {
            // Try to create bounds with given latlng.
            LatLngBounds bounds = boundsBuilder.build();
            try {
                // Try to get new camera position from bounds builder.
                CameraUpdate cameraPosition = CameraUpdateFactory.newLatLngBounds(bounds, minMapPadding);
                // trigger map center and zoom.
                map.animateCamera(cameraPosition);
            } catch (IllegalStateException e) {
                // The retry uses the full display size as the map size with the same padding, so
                // the framing matches the screen rather than the map view's actual size.
                int width = activity.getResources().getDisplayMetrics().widthPixels;
                int height = activity.getResources().getDisplayMetrics().heightPixels;
                // Update camera failed
                // So retry with the screen width and height.
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, minMapPadding));
            }

        } catch (IllegalStateException e) {
            LoggerKt.error(e, "Can't zoom to points because LatLngBounds does not include any points.");
        }
    }

    /**
     * Cluster item holding a fixed position and the drawable resource used when the item is drawn
     * as a single marker.
     */
    public class ClusteringMarker implements ClusterItem {

        private final LatLng position;
        private final int imageResource;

        ClusteringMarker(double latitude, double longitude, int imageResource) {
            this.position = new LatLng(latitude, longitude);
            this.imageResource = imageResource;
        }

        public int getImageResource() {
            return imageResource;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }
    }

    /**
     * Chooses the cluster bitmap from the category given to its manager and draws the driver count
     * on it.
     */
    private class ClusteringMarkerRenderer extends DefaultClusterRenderer<ClusteringMarker> {

        private DriverCategory category;

        ClusteringMarkerRenderer(ClusterManager<ClusteringMarker> clusterManager, DriverCategory category) {
            super(activity, map, clusterManager);
            this.category = category;
        }

        private Bitmap generateClusterIcon(Bitmap markerBitmap, String driversCount) {
            // Decoded resource bitmaps are immutable and a Canvas needs a mutable one, so the text
            // is drawn on a copy.
            Bitmap bitmap = markerBitmap.copy(markerBitmap.getConfig(), true);

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize((int) (Utils.INSTANCE.dpToPx(activity.getResources(), 34)));
            paint.setShadowLayer(1f, 0f, 1f, Color.GRAY);
            // draw text to the Canvas center
            Rect bounds = new Rect();
            paint.getTextBounds(driversCount, 0, driversCount.length(), bounds);
            // Centers the text: x = (width - textWidth) / 2 and baseline y = (height + textHeight)
            // / 2. For a 120×120 bitmap and 40×30 text, x is 40 and y is 75.
            int x = (bitmap.getWidth() - bounds.width()) / 2;
            int y = (bitmap.getHeight() + bounds.height()) / 2;

            canvas.drawText(driversCount, x, y, paint);

            return bitmap;
        }

        private Bitmap getClusterBitmapFromCategory() {
            // STANDARD, SEDAN and VAN each have their own drawable; any other category uses the
            // same one as STANDARD.
            switch (category) {
                case STANDARD:
                    return BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_cluster_b);
                case SEDAN:
                    return BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_cluster_e);
                case VAN:
                    return BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_cluster_v);
                default:
                    return BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_cluster_b);
            }
        }

        @Override
        protected void onBeforeClusterRendered(Cluster<ClusteringMarker> cluster, MarkerOptions markerOptions) {
            super.onBeforeClusterRendered(cluster, markerOptions);
            // The count is drawn at the bitmap's native size, and the result is then scaled to a
            // 34 dp square, so the 34 dp text shrinks along with the image.
            markerOptions.icon(
                    BitmapDescriptorFactory.fromBitmap(
                            Bitmap.createScaledBitmap(
                                    generateClusterIcon(getClusterBitmapFromCategory(), String.valueOf(cluster.getSize())),
                                    (int) Utils.INSTANCE.dpToPx(activity.getResources(), 34),
                                    (int) Utils.INSTANCE.dpToPx(activity.getResources(), 34),
                                    false
                            )));
        }

        @Override
        protected boolean shouldRenderAsCluster(Cluster<ClusteringMarker> cluster) {
            // Groups of one or two drivers are drawn as separate markers; three or more become one
            // icon showing the count.
            return (cluster.getSize() >= 3);
        }

        @Override
        protected void onBeforeClusterItemRendered(ClusteringMarker item, MarkerOptions markerOptions) {
            // The item's drawable is decoded on each render and scaled to 34 dp wide by 45 dp
            // tall.
            markerOptions.icon(
                    BitmapDescriptorFactory.fromBitmap(
                            Bitmap.createScaledBitmap(
                                    BitmapFactory.decodeResource(activity.getResources(), item.getImageResource()),
                                    (int) Utils.INSTANCE.dpToPx(activity.getResources(), 34),
                                    (int) Utils.INSTANCE.dpToPx(activity.getResources(), 45),
                                    false
                            )));
        }
    }
}
