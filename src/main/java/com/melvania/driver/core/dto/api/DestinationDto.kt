/*
 * Gson-mapped destination whose only field, read from "place_url", may be null.
 */
package com.melvania.driver.core.dto.api

import com.google.gson.annotations.SerializedName

data class DestinationDto(
    @SerializedName("place_url") val placeUrl: String?
)
