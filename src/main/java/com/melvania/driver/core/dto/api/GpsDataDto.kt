/*
 * Gson-mapped GPS fix: a required CoordinatesDto plus accuracy and course, both nullable.
 */
package com.melvania.driver.core.dto.api

import com.google.gson.annotations.SerializedName

data class GpsDataDto(
    @SerializedName("coordinate") val coordinate: CoordinatesDto,
    @SerializedName("accuracy") val accuracy: Double?,
    @SerializedName("course") val course: Double?
)
