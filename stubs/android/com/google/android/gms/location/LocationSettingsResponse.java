// Stand-in for Google Play services location (com.google.android.gms:play-services-location): the answer of a passed settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
