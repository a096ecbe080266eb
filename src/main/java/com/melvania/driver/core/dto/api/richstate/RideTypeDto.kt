/*
 * Marks a ride as airport and/or booking; both flags default to false.
 */
package com.melvania.driver.core.dto.api.richstate

import com.google.gson.annotations.SerializedName

data class RideTypeDto(
    @SerializedName("airport")
    val isAirport: Boolean = false,
    @SerializedName("booking")
    val isBooking: Boolean = false
)
