/*
 * Accept Ride event that stores the inRide flag, false by default, as a property.
 */
package com.melvania.driver.utility.tracking

import com.melvania.driver.utility.tracking.EventProperty.RIDE_IN_RIDE

class AcceptRideEvent(inRide: Boolean = false) : TrackingEvent("Accept Ride") {
    init {
        properties[RIDE_IN_RIDE] = inRide
    }
}
