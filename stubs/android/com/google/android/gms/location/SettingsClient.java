// Stand-in for Google Play services location (com.google.android.gms:play-services-location): checks that the device's location settings allow the requests.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Passes when location is on and, for every request, a provider it listens to is enabled (high
 * accuracy needs "gps"). Otherwise it fails with a ResolvableApiException whose resolution opens
 * the system location settings, or, when the phone lacks a provider a request needs (no GPS
 * hardware), with a plain ApiException: no settings change can fix that.
 */
public class SettingsClient {

    /** Status code of a settings failure the user can resolve. */
    private static final int RESOLUTION_REQUIRED = 6;
    /** Status code of a settings failure no settings change can fix. */
    private static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private final Context context;
    private final LocationManager locationManager;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
        boolean satisfied = locationManager.isLocationEnabled();
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            satisfied &= locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                    ? locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    : anyEnabled(locationRequest);
        }
        boolean fixable = true;
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            fixable &= locationRequest.getPriority() != LocationRequest.PRIORITY_HIGH_ACCURACY
                    || locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
        }
        if (satisfied) {
            source.setResult(new LocationSettingsResponse());
        } else if (!fixable) {
            source.setException(new ApiException(SETTINGS_CHANGE_UNAVAILABLE, "Location settings can't be changed to meet the requirements"));
        } else {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            PendingIntent resolution = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            source.setException(new ResolvableApiException(RESOLUTION_REQUIRED, "Location settings are not satisfied", resolution));
        }
        return source.getTask();
    }

    private boolean anyEnabled(LocationRequest locationRequest) {
        for (String provider : FusedLocationProviderClient.providersFor(locationRequest, locationManager)) {
            if (locationManager.isProviderEnabled(provider)) {
                return true;
            }
        }
        return false;
    }
}
