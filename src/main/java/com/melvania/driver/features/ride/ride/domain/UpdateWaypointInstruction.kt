/*
 * Ride view action carrying a waypoint instruction, which may be null.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.core.model.WaypointInstruction

data class UpdateWaypointInstruction(
    val waypointInstruction: WaypointInstruction?
) : RideViewAction
