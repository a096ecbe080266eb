/*
 * Turns meetup data from the API into an optional WaypointInstruction, typed AIRPORT whenever
 * airport details exist.
 */
package com.melvania.driver.core.dto.api.richstate

import com.melvania.driver.core.model.WaypointInstruction
import com.google.gson.annotations.SerializedName

data class MeetupDto(
    @SerializedName("eta")
    val eta: Long = 0,

    @SerializedName("instructions")
    val instructions: String? = null,

    @SerializedName("airport")
    val airport: MeetUpAirportDto? = null
) {
    fun toModel(orderId: String? = null): WaypointInstruction? {
        // Null when both instructions and airport are absent; eta never affects the result.
        return if (instructions != null || airport != null) {
            // Example: airport given and instructions null gives AIRPORT, a null description, and
            // orderId as title.
            WaypointInstruction(
                type = if (airport != null) WaypointInstruction.Type.AIRPORT else WaypointInstruction.Type.ANY,
                description = instructions,
                airportCode = airport?.code,
                terminalCode = airport?.terminal,
                flightNumber = airport?.flight,
                title = orderId
            )
        } else {
            null
        }
    }
}
