/*
 * Property keys for tracking events; value is the name each key is reported under, for example
 * RIDE_STATE as state.
 */
package com.melvania.driver.utility.tracking

enum class EventProperty(val value: String) {

    ACCURACY("GPS Accuracy"),
    LATITUDE("GPS Latitude"),
    LONGITUDE("GPS Longitude"),
    RIDE_ID("Ride ID"),
    RIDE_IN_RIDE("Is Ride in Ride"),
    CANCEL_REASONS("Cancel Reason"),
    GPS_APP_USED("App Used"),
    GPS("GPS"),
    RIDE_STATE("state")
}
