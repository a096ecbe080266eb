/*
 * Gson model for one driver. The mapper copies the id and latitude and longitude, and turns the
 * car string into a category.
 */
package com.melvania.driver.features.availability.driversposition

import com.melvania.driver.core.dto.api.CoordinatesDto
import com.melvania.driver.core.model.Coordinates
import com.google.gson.annotations.SerializedName

data class DriverPositionResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("position")
    val coordinates: CoordinatesDto,
    @SerializedName("car")
    val carType: String
) {
    fun toDriverPosition() = DriverPosition(
        id = id,
        coordinates = Coordinates(
            latitude = coordinates.latitude,
            longitude = coordinates.longitude
        ),
        category = DriverCategory.parse(carType)
    )
}
