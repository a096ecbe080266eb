/*
 * Accepts or refuses a ride by id and reports the outcome as a Result instead of an error.
 */
package com.melvania.driver.features.offer.data

import com.melvania.driver.core.api.Result
import io.reactivex.Single

interface OfferRepository {
    fun acceptRide(rideId: String): Single<Result<Unit, OfferError>>
    fun refuseRide(rideId: String): Single<Result<Unit, OfferError>>
}
