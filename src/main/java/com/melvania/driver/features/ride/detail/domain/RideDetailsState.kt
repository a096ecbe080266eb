/*
 * Immutable snapshot of the ride details screen: the ride, its flow step and an optional
 * destination location.
 */
package com.melvania.driver.features.ride.detail.domain

import com.melvania.driver.core.model.Location
import com.melvania.driver.core.model.Ride
import com.melvania.driver.features.ride.ride.domain.RideFlowStep

data class RideDetailsState(val currentRide: Ride, val rideFlowStep: RideFlowStep, val variableRideDestination: Location?)
