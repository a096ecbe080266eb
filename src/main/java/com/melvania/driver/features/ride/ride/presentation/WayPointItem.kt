/*
 * Describes a route point row as the kind of point plus its address text.
 */
package com.melvania.driver.features.ride.ride.presentation

import com.melvania.driver.R
import com.torvelix.translations.LocalizedText

data class WayPointItem(
    val pointType: PointType,
    val address: LocalizedText
) : RideDrawerItem(RideDrawerItem.Type.WAY_POINT) {

    /**
     * Each kind carries its own heading. Pickup and drop-off use string resources, while STEP uses
     * fixed literal text.
     */
    enum class PointType(
        val title: LocalizedText
    ) {
        PICKUP(LocalizedText.StringText(R.string.ride_departure)),
        DROP_OFF(LocalizedText.StringText(R.string.ride_destination)),
        STEP(LocalizedText.LiteralText("Step"))
    }
}
