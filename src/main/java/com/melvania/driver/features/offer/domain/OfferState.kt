/*
 * An immutable snapshot held by the offer store. The reducer derives each new state with copy and
 * changes only acceptationState or refusalState, so every other field keeps the value built from
 * the Ride.
 */
package com.melvania.driver.features.offer.domain

import com.melvania.driver.core.model.Address
import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.core.model.GpsCoordinates
import com.google.android.gms.maps.model.LatLng

data class OfferState(
    val rideId: String,
    val pickup: Address,
    val dropOff: Address?,
    val badges: List<OfferBadge>,
    val distance: Long?,
    val path: List<LatLng>?,
    val currentLocation: GpsCoordinates?,
    val pickupLocation: Coordinates,
    val acceptationDelay: Long,
    val acceptationState: RequestState,
    val refusalState: RequestState,
    val inRide: Boolean,
    val offerType: OfferType
)
