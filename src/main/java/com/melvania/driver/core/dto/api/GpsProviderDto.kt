/*
 * Gson-mapped pair of provider strings read from the "medium" and "internal" keys.
 */
package com.melvania.driver.core.dto.api

import com.google.gson.annotations.SerializedName

data class GpsProviderDto(
    @SerializedName("medium") val medium: String,
    @SerializedName("internal") val internal: String
)
