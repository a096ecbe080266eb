/*
 * Command result carrying the mapped error when the cancel request fails.
 */
package com.melvania.driver.features.ride.cancel.domain

import com.torvelix.nucleus.InternalAction as CommandResult

data class CancelRideRequestFailed(val error: RideCancelError) : CommandResult
