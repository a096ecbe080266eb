/*
 * Internal action that StartWaitingRideCommand emits when the repository returns Result.Success.
 */
package com.melvania.driver.features.ride.ride.domain

import com.torvelix.nucleus.InternalAction

object RideStartWaitingRequestSucceeded: InternalAction
