/*
 * Wraps OfferApi calls into Results. Any response becomes Success, and any error becomes
 * Failure(Unknown), so the returned Single does not fail. Each call is subscribed on the injected
 * scheduler.
 */
package com.melvania.driver.features.offer.data

import com.melvania.driver.core.api.Result
import io.reactivex.Scheduler
import io.reactivex.Single

class OfferRepositoryImpl(
    private val offerApi: OfferApi,
    private val scheduler: Scheduler
) : OfferRepository {
    override fun acceptRide(rideId: String): Single<Result<Unit, OfferError>> =
        offerApi.acceptRide(rideId)
            .map<Result<Unit, OfferError>> { Result.Success(Unit) }
            .onErrorReturn { Result.Failure(OfferError.Unknown) }
            .subscribeOn(scheduler)

    override fun refuseRide(rideId: String): Single<Result<Unit, OfferError>> =
        offerApi.refuseRide(rideId)
            .map<Result<Unit, OfferError>> { Result.Success(Unit) }
            .onErrorReturn { Result.Failure(OfferError.Unknown) }
            .subscribeOn(scheduler)
}
