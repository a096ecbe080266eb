/*
 * Defines the operations the map screen performs on a map provider: camera moves, padding, traffic
 * and style toggles, a surge tile overlay, and pins for drivers, stations and stops.
 * GoogleMapFragment returns its GoogleMapWrapper through this type once the map is ready.
 */
package com.melvania.driver.module.drive.map.provider

import com.melvania.driver.R
import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.features.availability.driversposition.DriverCategory
import com.melvania.driver.features.availability.driversposition.DriverPosition
import com.melvania.driver.features.availability.poi.Station
import com.melvania.driver.features.ride.home.ZoomLevel
import com.melvania.driver.module.drive.map.SurgeTileProvider

interface MapWrapper {
    fun addSurgeOverlay(surgeTileProvider: SurgeTileProvider)

    fun centerOn(coordinates: Coordinates?, zoomLevel: ZoomLevel)

    fun hasSurgeOverlay(): Boolean

    fun isTrafficShown(): Boolean

    fun removeStopsPins()

    fun setMapPadding(horizontalPadding: Int, verticalPadding: Int)

    fun toggleTraffic()

    fun updateDriversPositions(cpDriversPositions: Map<DriverCategory, List<DriverPosition>>)

    fun updateMapStyle(mapConfig: MapConfig)

    fun updateStationsPositions(stations: List<Station>)

    fun updateSurgeOverlay()

    fun zoomToPoints(pointList: List<Coordinates>)

    /**
     * Each style carries the raw resource id of its style file, which updateMapStyle receives
     * through MapConfig.
     */
    enum class MapConfig(val style: Int) {
        DEFAULT(R.raw.map_style),
        PLAIN(R.raw.map_style_plain),
        NEW_HOME(R.raw.map_style_new_home)
    }
}
