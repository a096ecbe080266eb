/*
 * Gson wrapper for the "drivers" array; it maps every entry to a DriverPosition in the same order.
 */
package com.melvania.driver.features.availability.driversposition

import com.google.gson.annotations.SerializedName

data class DriversPositionsResponse(
    @SerializedName("drivers")
    val drivers: ArrayList<DriverPositionResponse>
) {
    fun toDriversPositions(): List<DriverPosition> = drivers.map { it.toDriverPosition() }
}
