/*
 * Command result emitted when the repository reports that the cancellation succeeded.
 */
package com.melvania.driver.features.ride.cancel.domain

import com.torvelix.nucleus.InternalAction as CommandResult

object CancelRideRequestSucceeded : CommandResult
