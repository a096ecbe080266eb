/*
 * Ride view action with no payload that requests a switch to a variable ride.
 */
package com.melvania.driver.features.ride.ride.domain

object SwitchToVariableRide: RideViewAction
