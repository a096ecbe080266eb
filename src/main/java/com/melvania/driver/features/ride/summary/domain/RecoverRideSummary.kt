package com.melvania.driver.features.ride.summary.domain

import nucleus.state.core.ExternalAction

/**
 * Emitted first by the interactor to start loading the price.
 */
data class RecoverRideSummary(
        val rideId: String
) : ExternalAction
