/*
 * Gson-mapped station payload; only the meetup description and position reach the domain Station.
 */
package com.melvania.driver.features.availability.poi

import com.melvania.driver.core.dto.api.CoordinatesDto
import com.google.gson.annotations.SerializedName

data class StationResponse(
        @SerializedName("station_name") private val name: String,
        @SerializedName("key") private val geoFixUri: String,
        @SerializedName("meetup_point_desc") private val meetupDescription: String = "",
        @SerializedName("position") private val position: CoordinatesDto
) {
    /**
     * Gson can create instances without applying Kotlin defaults, leaving this field null despite
     * its type; the nullable cast lets the elvis restore an empty string.
     */
    fun toStation(): Station = Station((meetupDescription as String?) ?: "", position.toCoordinates())
}
