// Stand-in for Google Play services location (com.google.android.gms:play-services-location): the answer of a passed settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {

    private final LocationSettingsRequest request;

    LocationSettingsResponse(LocationSettingsRequest request) {
        this.request = request;
    }

    LocationSettingsRequest getRequest() {
        return request;
    }
}
