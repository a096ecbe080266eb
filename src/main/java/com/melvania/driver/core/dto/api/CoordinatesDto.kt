/*
 * Gson-mapped latitude and longitude pair that toCoordinates turns into the core Coordinates
 * model, keeping latitude first and longitude second.
 */
package com.melvania.driver.core.dto.api

import com.melvania.driver.core.model.Coordinates
import com.google.gson.annotations.SerializedName

data class CoordinatesDto(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
) {
    fun toCoordinates() = Coordinates(latitude, longitude)
}
