/*
 * Ride view action pairing a ride flow step with its RichState.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.core.model.RichState

data class UpdateRideInfos(
    val step: RideFlowStep,
    val richState: RichState
) : RideViewAction
