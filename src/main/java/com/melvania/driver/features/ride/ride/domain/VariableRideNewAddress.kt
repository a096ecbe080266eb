/*
 * Wraps a Location as a RideViewAction, held in placeDetailDto.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.core.model.Location

data class VariableRideNewAddress(
    val placeDetailDto: Location
) : RideViewAction
