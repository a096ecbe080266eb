/*
 * Contract for the ride actions the driver can perform. Each method returns a Single of Result
 * that holds either the domain value, such as Price for endRide, or a RideApiError.
 */
package com.melvania.driver.features.ride.ride.data

import com.melvania.driver.core.api.Result
import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.core.model.Price
import io.reactivex.Single

interface RideRepository {
    fun endRide(rideId: String, coordinates: Coordinates): Single<Result<Price, RideApiError>>
    fun confirmCash(rideId: String, paidInCash: Boolean): Single<Result<Unit, RideApiError>>
    fun switchToVariable(rideId: String): Single<Result<Unit, RideApiError>>
    fun startWaiting(rideId: String): Single<Result<Unit, RideApiError>>
    fun pickupClient(rideId: String): Single<Result<Unit, RideApiError>>
    /**
     * The reason is typed as RideCancelReasons rather than a raw string, so only its defined
     * reason values can be passed.
     */
    fun cancelRide(rideId: String, reason: RideCancelReasons): Single<Result<Unit, RideApiError>>
}
