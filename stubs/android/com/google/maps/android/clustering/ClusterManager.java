// Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils): keeps items, groups those close on screen, and has its renderer put them on the map as markers.
package com.google.maps.android.clustering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapContent;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Items are grouped by a screen grid of 100 dp cells at the camera's zoom at the time cluster() is
 * called; each group becomes a Cluster placed at the mean of its items' positions.
 */
public class ClusterManager<T extends ClusterItem> {

    private static final int GRID_CELL_DP = 100;

    private final GoogleMap map;
    private final MarkerManager.Collection markers;
    private final MarkerManager.Collection clusterMarkers;
    private final List<T> items = new ArrayList<>();
    private ClusterRenderer<T> renderer;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        MarkerManager markerManager = new MarkerManager(map);
        markers = markerManager.newCollection();
        clusterMarkers = markerManager.newCollection();
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    /** Markers of items shown alone. */
    public MarkerManager.Collection getMarkerCollection() {
        return markers;
    }

    /** Markers of clusters. */
    public MarkerManager.Collection getClusterMarkerCollection() {
        return clusterMarkers;
    }

    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void addItem(T item) {
        synchronized (items) {
            items.add(item);
        }
    }

    /** Forgets the items; their markers stay until the next cluster() or until cleared. */
    public void clearItems() {
        synchronized (items) {
            items.clear();
        }
    }

    /** Groups the current items and renders the groups, on the main looper. */
    public void cluster() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            renderer.onClustersChanged(clusters());
        } else {
            new Handler(Looper.getMainLooper()).post(this::cluster);
        }
    }

    private Set<Cluster<T>> clusters() {
        // The world is 256 dp wide at zoom 0, so it spans this many cells at the camera's zoom.
        double cells = 256.0 * Math.pow(2.0, map.getCameraPosition().zoom) / GRID_CELL_DP;
        Map<String, List<T>> grid = new LinkedHashMap<>();
        synchronized (items) {
            for (T item : items) {
                long column = (long) Math.floor(MapContent.worldX(item.getPosition().longitude) * cells);
                long row = (long) Math.floor(MapContent.worldY(item.getPosition().latitude) * cells);
                String key = column + ":" + row;
                if (!grid.containsKey(key)) {
                    grid.put(key, new ArrayList<>());
                }
                grid.get(key).add(item);
            }
        }
        Set<Cluster<T>> clusters = new HashSet<>();
        for (List<T> group : grid.values()) {
            clusters.add(new GridCluster<>(group));
        }
        return clusters;
    }

    private static final class GridCluster<T extends ClusterItem> implements Cluster<T> {

        private final List<T> items;
        private final LatLng position;

        GridCluster(List<T> items) {
            this.items = Collections.unmodifiableList(items);
            double latitude = 0;
            double longitude = 0;
            for (T item : items) {
                latitude += item.getPosition().latitude;
                longitude += item.getPosition().longitude;
            }
            position = new LatLng(latitude / items.size(), longitude / items.size());
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
