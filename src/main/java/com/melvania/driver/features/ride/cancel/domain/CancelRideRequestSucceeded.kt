package com.melvania.driver.features.ride.cancel.domain

import mvi.rx.core.CommandResult

/**
 * Emitted by CancelRideCommand when the repository returns Result.Success.
 */
object CancelRideRequestSucceeded : CommandResult
