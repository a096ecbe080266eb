/*
 * Gson-mapped surge snapshot holding the peak and current surge values, a list of per-cell values
 * and the grid bounds, each read from its snake_case JSON key.
 */
package com.melvania.driver.core.dto.api

import com.google.gson.annotations.SerializedName

data class SurgeDto(
    @SerializedName("max_surge_value") val maxSurgeValue: Double,
    @SerializedName("max_surge_current") val maxSurgeCurrent: Double,
    @SerializedName("current_surge") val currentSurge: Double,
    @SerializedName("cell_values") val cells: List<SurgeCellDto>,
    @SerializedName("grid_info") val grid: SurgeGridDto,
)
