// Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils): replaces the manager's markers with one marker per cluster, or one per item for clusters too small.
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {

    private static final int MIN_CLUSTER_SIZE = 4;

    private final Context context;
    private final ClusterManager<T> clusterManager;

    /**
     * The map argument is ignored here; this stub reaches the map only through the manager's
     * marker collections.
     */
    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.context = context;
        this.clusterManager = clusterManager;
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        // Every marker is removed and added again on each call, at once on the calling thread,
        // unlike the library, which keeps unchanged markers and animates changes.
        clusterManager.getMarkerCollection().clear();
        clusterManager.getClusterMarkerCollection().clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                clusterManager.getClusterMarkerCollection().addMarker(options);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    clusterManager.getMarkerCollection().addMarker(options);
                }
            }
        }
    }

    /** Clusters of at least MIN_CLUSTER_SIZE items show as one marker. */
    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= MIN_CLUSTER_SIZE;
    }

    /** Gives the cluster marker a plain disc with the item count, centred on the position. */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // One fixed colour and the exact count, unlike the library, whose disc colour and label
        // (such as "10+") follow size buckets.
        paint.setColor(0xFF0099CC);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(cluster.getSize()), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon)).anchor(0.5f, 0.5f);
    }

    /** Item markers keep the default look; subclasses set their image. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }
}
