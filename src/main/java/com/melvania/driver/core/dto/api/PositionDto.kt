/*
 * Gson maps the JSON keys lat and lng onto a latitude/longitude pair.
 */
package com.melvania.driver.core.dto.api

import com.google.gson.annotations.SerializedName

data class PositionDto(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lng") val longitude: Double
)
