/*
 * State change that carries the RideApiError from a failed ride request.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.features.ride.ride.data.RideApiError

import com.torvelix.nucleus.InternalAction as StateChange

data class RideRequestFailed(
    val error: RideApiError
) : StateChange
