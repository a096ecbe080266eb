// Stand-in for Google Play services location (com.google.android.gms:play-services-location): the fused provider, served by Android's own LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fixes come from the LocationManager providers the request's priority calls for: high accuracy
 * listens to "gps" and "network", any other priority to "network" (under Robolectric,
 * ShadowLocationManager serves them and a test or the start feeds them). Each fix reaches the
 * callback as a one-location LocationResult.
 */
public class FusedLocationProviderClient {

    /** Registrations of every client, by callback, as the system-wide fused provider keeps them. */
    private static final Map<LocationCallback, LocationListener> REGISTRATIONS = new IdentityHashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    static List<String> providersFor(LocationRequest request, LocationManager locationManager) {
        List<String> wanted = new ArrayList<>();
        if (request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            wanted.add(LocationManager.GPS_PROVIDER);
        }
        wanted.add(LocationManager.NETWORK_PROVIDER);
        wanted.retainAll(locationManager.getAllProviders());
        return wanted;
    }

    /** The most recent fix any provider knows, or null when none is known. */
    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        try {
            Location latest = null;
            for (String provider : locationManager.getAllProviders()) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (latest == null || location.getTime() > latest.getTime())) {
                    latest = location;
                }
            }
            source.setResult(latest);
        } catch (SecurityException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /**
     * Fixes are delivered on looper, or on the calling thread's looper when it is null (the main
     * looper if that thread has none). A callback registered again replaces its former request.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        Looper target = looper != null ? looper : (Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        try {
            unregister(callback);
            long minTime = Math.min(request.getInterval(), request.getFastestInterval());
            for (String provider : providersFor(request, locationManager)) {
                locationManager.requestLocationUpdates(provider, minTime, request.getSmallestDisplacement(), listener, target);
            }
            synchronized (REGISTRATIONS) {
                REGISTRATIONS.put(callback, listener);
            }
            source.setResult(null);
        } catch (SecurityException e) {
            locationManager.removeUpdates(listener);
            source.setException(e);
        }
        return source.getTask();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        unregister(callback);
        source.setResult(null);
        return source.getTask();
    }

    private void unregister(LocationCallback callback) {
        LocationListener listener;
        synchronized (REGISTRATIONS) {
            listener = REGISTRATIONS.remove(callback);
        }
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
