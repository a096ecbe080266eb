/*
 * Internal action carrying the RideApiError from a failed switch to a variable ride.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.features.ride.ride.data.RideApiError
import com.torvelix.nucleus.InternalAction

data class SwitchToVariableFailed(val error: RideApiError): InternalAction
