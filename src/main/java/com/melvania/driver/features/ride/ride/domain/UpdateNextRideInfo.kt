/*
 * Ride view action carrying the next ride, which may be null.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.core.model.Ride

data class UpdateNextRideInfo(
    val ride: Ride?
) : RideViewAction
