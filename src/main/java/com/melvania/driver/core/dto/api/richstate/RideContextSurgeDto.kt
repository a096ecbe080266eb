/*
 * Gson-mapped surge data for a ride: a multiplier defaulting to 1.0 plus display text.
 */
package com.melvania.driver.core.dto.api.richstate

import com.google.gson.annotations.SerializedName

data class RideContextSurgeDto (

        @SerializedName("dynamic_surge_factor") val dynamicSurgeFactor: Double = 1.0,

        @SerializedName("dynamic_surge_text") val dynamicSurgeText: String
)
