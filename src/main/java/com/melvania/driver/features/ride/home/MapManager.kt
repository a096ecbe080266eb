/*
 * Declares the map contract, split into Events, which exposes map clicks as an Observable, and
 * Actions, which sets the theme and padding, draws markers, polylines and the location marker, and
 * zooms to points.
 */
package com.melvania.driver.features.ride.home

import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.core.model.GpsCoordinates
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable

interface MapManager {
    fun clear()
    fun setupMap(block: MapManager.() -> Unit)

    interface Events {
        val onMapClick: Observable<Unit>
    }

    interface Actions {
        fun setTheme(style: CustomMapStyle)
        /**
         * Each side is optional and defaults to null.
         */
        fun setMapPadding(left: Int? = null, top: Int? = null, bottom: Int? = null, right: Int? = null)
        fun enableCustomMyLocationMarker(enabled: Boolean)
        fun drawMyLocationMarker(gpsCoordinates: GpsCoordinates)
        fun drawMarker(marker: MapMarker, position: Coordinates)
        fun drawPolyline(list: List<LatLng>, animate: Boolean)
        fun zoomToPoints(points: List<Coordinates>)
        fun clearMapElements()
    }
}
