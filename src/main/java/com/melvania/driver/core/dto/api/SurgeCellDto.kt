/*
 * Gson-mapped surge cell with an id, a surge value and a polygon given as nested number lists.
 */
package com.melvania.driver.core.dto.api

import com.google.gson.annotations.SerializedName

data class SurgeCellDto(
    @SerializedName("cell_id") val id: String,
    @SerializedName("value") val value: Double,
    @SerializedName("polygon") val coordinates: List<List<Double>>,
)
