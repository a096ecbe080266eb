/*
 * Ride view action carrying a new GPS position for the driver.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.core.model.GpsCoordinates

data class UpdateDriverPosition(
    val position: GpsCoordinates
) : RideViewAction
