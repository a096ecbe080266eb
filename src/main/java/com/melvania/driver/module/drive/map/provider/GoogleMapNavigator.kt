/*
 * Keeps the last known position and, once the fragment has given it a wrapper, moves the camera
 * there at the available zoom level.
 */
package com.melvania.driver.module.drive.map.provider

import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.core.model.Location
import com.melvania.driver.features.ride.home.ZoomLevel

class GoogleMapNavigator {
    private var currentPosition: Coordinates? = null
    var currentDestination: Location? = null
        private set
    private val waypoints: ArrayList<Waypoint> = ArrayList()
    var mapWrapper: GoogleMapWrapper? = null

    fun updatePosition(position: Coordinates) {
        // Only stored; the camera does not move until zoomToCurrentPosition is called.
        currentPosition = position
    }

    fun zoomToCurrentPosition() {
        // Does nothing while mapWrapper is null, and passes null if no position has been stored
        // yet.
        mapWrapper?.centerOn(currentPosition, ZoomLevel.AVAILABLE_ZOOM)
    }
}
