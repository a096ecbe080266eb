/*
 * Ride view action that delivers a new WaitingState value to the ride view.
 */
package com.melvania.driver.features.ride.ride.domain

data class UpdateWaitingStateInfos(
    val waitingTimeInfos: WaitingState
) : RideViewAction
