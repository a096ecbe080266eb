/*
 * Gson-mapped surge grid bounds given by two corners, bottom-left and top-right, each as a
 * separate latitude and longitude value.
 */
package com.melvania.driver.core.dto.api

import com.google.gson.annotations.SerializedName

data class SurgeGridDto(
    @SerializedName("bottom_left_lat") val bottomLeftLatitude: Double,
    @SerializedName("bottom_left_lng") val bottomLeftLongitude: Double,
    @SerializedName("top_right_lat") val topRightLatitude: Double,
    @SerializedName("top_right_lng") val topRightLongitude: Double,
)
