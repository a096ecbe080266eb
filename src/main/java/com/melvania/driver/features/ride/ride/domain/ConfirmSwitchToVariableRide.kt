/*
 * RideViewAction singleton with no fields; it is a single shared instance.
 */
package com.melvania.driver.features.ride.ride.domain

object ConfirmSwitchToVariableRide : RideViewAction
