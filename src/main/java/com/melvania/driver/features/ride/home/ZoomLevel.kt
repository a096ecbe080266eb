/*
 * Names fixed zoom levels, from 3 at minimum to 19 at maximum.
 */
package com.melvania.driver.features.ride.home

enum class ZoomLevel(val ratio: Float) {
    MAX_ZOOM(19f), MIN_ZOOM(3f), AVAILABLE_ZOOM(13f), UNAVAILABLE_ZOOM(12f)
}
