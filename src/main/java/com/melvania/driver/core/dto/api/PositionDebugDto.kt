/*
 * Gson-mapped position debug record: nullable id, java.util.Date timestamp and nested
 * GpsProviderDto, each possibly absent.
 */
package com.melvania.driver.core.dto.api

import com.google.gson.annotations.SerializedName

import java.util.Date

data class PositionDebugDto(
    @SerializedName("id") val id: String?,
    @SerializedName("date") val date: Date?,
    @SerializedName("provider") val provider: GpsProviderDto?
)
