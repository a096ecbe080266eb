/*
 * Base for drawer rows; the adapter uses type.ordinal as the view type.
 */
package com.melvania.driver.features.ride.ride.presentation

abstract class RideDrawerItem(val type: Type) {
    enum class Type {
        TITLE, SUBTITLE, SEPARATOR, CLICK_TO_ACTION, WAY_POINT, PRICE
    }
}
