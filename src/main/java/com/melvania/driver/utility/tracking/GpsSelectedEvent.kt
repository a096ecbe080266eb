/*
 * Favorite GPS update event that stores the option's value under GPS.
 */
package com.melvania.driver.utility.tracking

import com.melvania.driver.utility.tracking.EventProperty.GPS

class GpsSelectedEvent(option: NavOption) : TrackingEvent("Update favorite GPS") {

    init {
        properties[GPS] = option.value
    }
}
