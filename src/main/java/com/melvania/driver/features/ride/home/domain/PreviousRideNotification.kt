/*
 * Data describing a previous ride's cancellation and whether the home screen should show it.
 */
package com.melvania.driver.features.ride.home.domain

import com.melvania.driver.core.model.RideCancelData
import com.melvania.driver.core.model.RideState

data class PreviousRideNotification(
    val shouldBeDisplayed: Boolean,
    val id: String?,
    val cancelData: RideCancelData?,
    val rideState: RideState?
)
