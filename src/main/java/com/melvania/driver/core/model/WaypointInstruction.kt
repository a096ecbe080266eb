/*
 * Mutable waypoint instruction whose fields all default to null, with only description and title
 * public.
 */
package com.melvania.driver.core.model

data class WaypointInstruction(
    private var type: Type? = null,
    var description: String? = null,
    private var airportCode: String? = null,
    private var terminalCode: String? = null,
    private var flightNumber: String? = null,
    var title: String? = null,
) {
    enum class Type {
        AIRPORT,
        ANY,
    }
}
