package com.melvania.driver.features.ride.cancel.domain

import mvi.rx.core.CommandResult

/**
 * Holds the mapped RideCancelError, never the raw RideApiError.
 */
data class CancelRideRequestFailed(val error: RideCancelError) : CommandResult
