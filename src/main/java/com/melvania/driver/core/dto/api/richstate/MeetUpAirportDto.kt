/*
 * Airport meetup details from the API; each field is nullable and defaults to null.
 */
package com.melvania.driver.core.dto.api.richstate

import com.google.gson.annotations.SerializedName

class MeetUpAirportDto(
    @SerializedName("code") val code: String? = null,
    @SerializedName("terminal") val terminal: String? = null,
    @SerializedName("flight") val flight: String? = null
)
