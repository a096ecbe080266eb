/*
 * Adds accuracy, course and optional debug data to Coordinates.
 */
package com.melvania.driver.core.model

data class GpsCoordinates(
    val lat: Double,
    val lng: Double,
    val accuracy: Double,
    val course: Double,
    val debugPosition: DebugPosition? = null,
): Coordinates(lat, lng) {
    /**
     * Builds "lat,lng", for example "51.5,-0.12".
     */
    fun toQueryParameters() = "$lat,$lng"
}
