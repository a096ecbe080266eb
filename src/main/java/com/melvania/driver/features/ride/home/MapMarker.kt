/*
 * Lists the marker kinds on the map, each tied to the drawable resource id it is drawn with.
 */
package com.melvania.driver.features.ride.home

import androidx.annotation.DrawableRes

enum class MapMarker(@DrawableRes val resourceId: Int) {
    DRIVER(2131165477), CUSTOMER(2131165501),
    DRIVER_DEFAULT(2131165478),
    DESTINATION(2131165468), NEXT_DESTINATION(2131165470)
}
