/*
 * Gson-mapped profile section, carrying an optional ride acceptance rate that stays null when
 * absent.
 */
package com.melvania.driver.core.dto.api.richstate

import com.google.gson.annotations.SerializedName

data class ProfileDto(
    @SerializedName("ride_acceptance_rate")
    val rideAcceptanceRate: Float? = null
)
