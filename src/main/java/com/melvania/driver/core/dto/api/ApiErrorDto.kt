package com.melvania.driver.core.dto.api

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The body of an API error: a message, the error code the app matches on, the HTTP status and
 * optional details (an incomplete owner application carries its contract "url").
 */
data class ApiErrorDto(
    @SerializedName("message") val message: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("data") val data: JsonObject? = null
)
