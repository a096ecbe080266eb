/*
 * Navigation app install event that stores the option's value under the GPS key.
 */
package com.melvania.driver.utility.tracking

import com.melvania.driver.utility.tracking.EventProperty.GPS

class GpsInstalledEvent(option: NavOption) : TrackingEvent("Installed navigation app") {

    init {
        properties[GPS] = option.value
    }
}
