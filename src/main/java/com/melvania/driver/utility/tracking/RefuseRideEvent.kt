/*
 * Refuse-ride event whose RIDE_IN_RIDE property holds the constructor flag, false by default.
 */
package com.melvania.driver.utility.tracking

class RefuseRideEvent(rideInRide: Boolean = false) : TrackingEvent("Refuse Ride") {
    init {
        properties[EventProperty.RIDE_IN_RIDE] = rideInRide
    }
}
