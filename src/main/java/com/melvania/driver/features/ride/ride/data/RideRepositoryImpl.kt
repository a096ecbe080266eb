/*
 * Wraps each ride-lifecycle call of RideApi in a Single that always succeeds with a Result: a
 * successful response becomes Result.Success, and any error is caught by onErrorReturn and turned
 * into a Result.Failure carrying a RideApiError, so callers never receive an Rx error signal.
 * Server errors arrive as ApiServerException, and their code string is compared against known
 * values to pick a specific RideApiError, with everything else falling back to Unknown. All calls
 * subscribe on the injected scheduler. Only endRide touches shared state, writing the returned
 * bill into CacheManager.
 */
package com.melvania.driver.features.ride.ride.data

import com.torvelix.logging.error
import com.melvania.driver.core.api.ApiServerException
import com.melvania.driver.core.api.Result
import com.melvania.driver.core.manager.CacheManager
import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.core.model.Price
import com.melvania.driver.core.model.toPositionDto
import com.melvania.driver.features.ride.ride.data.RideApi.CancelRideBody
import com.melvania.driver.features.ride.ride.data.RideApi.ConfirmCashBody
import com.melvania.driver.features.ride.ride.data.RideApi.PositionBody
import com.melvania.driver.utility.exception.LegacyResponseException.Type.CANCEL_BOOKING_BEFORE_DATE
import com.melvania.driver.utility.exception.LegacyResponseException.Type.DRIVER_TOO_FAR_TO_WAIT
import com.melvania.driver.utility.exception.LegacyResponseException.Type.NO_USER_CANCEL_FOR_BOOKINGS
import com.melvania.driver.utility.exception.LegacyResponseException.Type.RIDE_END_TOO_SOON
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * The scheduler is applied through subscribeOn in every method, so the API request starts on it;
 * cacheManager is used only by endRide.
 */
class RideRepositoryImpl constructor(private val rideApi: RideApi,
                                     private val scheduler: Scheduler,
                                     private val cacheManager: CacheManager) : RideRepository {

    override fun pickupClient(rideId: String): Single<Result<Unit, RideApiError>> {

        // The response is ignored and every error, server codes included, collapses to Unknown.
        return rideApi.pickupClient(rideId)
                .map<Result<Unit, RideApiError>> { Result.Success(Unit) }
                .onErrorReturn { Result.Failure(RideApiError.Unknown) }
                .subscribeOn(scheduler)
    }

    override fun startWaiting(rideId: String): Single<Result<Unit, RideApiError>> {

        return rideApi.startWaiting(rideId)
                .map<Result<Unit, RideApiError>> { Result.Success(Unit) }
                .onErrorReturn {
                    // Only a server error whose code equals the enum constant's name, for example
                    // "DRIVER_TOO_FAR_TO_WAIT", becomes DriverTooFarToWait; an unmatched code or a
                    // network error gives Unknown.
                    when (it) {
                        is ApiServerException -> when (it.error.code) {
                            DRIVER_TOO_FAR_TO_WAIT.name -> Result.Failure(RideApiError.DriverTooFarToWait)
                            else -> Result.Failure(RideApiError.Unknown)
                        }
                        else -> Result.Failure(RideApiError.Unknown)
                    }
                }
                .subscribeOn(scheduler)
    }

    override fun cancelRide(rideId: String, reason: RideCancelReasons): Single<Result<Unit, RideApiError>> {

        // The request body carries reason.value, not the enum itself.
        return rideApi.cancelRide(rideId, CancelRideBody(reason.value))
                .map<Result<Unit, RideApiError>> { Result.Success(Unit) }
                .onErrorReturn {
                    when (it) {
                        is ApiServerException -> when (it.error.code) {
                            // Two server codes are told apart here, both matched by the name of
                            // the matching LegacyResponseException.Type constant.
                            CANCEL_BOOKING_BEFORE_DATE.name -> Result.Failure(RideApiError.CancelBookingBeforeDate)
                            NO_USER_CANCEL_FOR_BOOKINGS.name -> Result.Failure(RideApiError.NoUserCancelForBooking)
                            else -> Result.Failure(RideApiError.Unknown)
                        }
                        else -> Result.Failure(RideApiError.Unknown)
                    }
                }
                .subscribeOn(scheduler)
    }

    override fun endRide(rideId: String, coordinates: Coordinates): Single<Result<Price, RideApiError>> {

        // The end position goes in the body, and the success value is converted to a Price with
        // toPrice.
        return rideApi.endRide(rideId, PositionBody(coordinates.toPositionDto()))
                .map<Result<Price, RideApiError>> { Result.Success(it.toPrice()) }
                .onErrorReturn {
                    when (it) {
                        is ApiServerException -> when (it.error.code) {
                            RIDE_END_TOO_SOON.name -> Result.Failure(RideApiError.RideEndTooSoon)
                            else -> Result.Failure(RideApiError.Unknown)
                        }
                        else -> Result.Failure(RideApiError.Unknown)
                    }
                }
                .doOnSuccess { rideBillResult ->
                    if (rideBillResult is Result.Success) {
                        // doOnSuccess sits after onErrorReturn, so it also fires for mapped
                        // failures; the type check ensures only a real bill is cached, keyed by
                        // rideId.
                        cacheManager.putRideBill(rideId, rideBillResult.value)
                    }
                }
                .subscribeOn(scheduler)
    }

    /**
     * paidInCash is sent as given; every failure maps to Unknown.
     */
    override fun confirmCash(rideId: String, paidInCash: Boolean): Single<Result<Unit, RideApiError>> {

        return rideApi.confirmCash(rideId, ConfirmCashBody(paidInCash))
                .map<Result<Unit, RideApiError>> { Result.Success(Unit) }
                .onErrorReturn { Result.Failure(RideApiError.Unknown) }
                .subscribeOn(scheduler)
    }

    override fun switchToVariable(rideId: String): Single<Result<Unit, RideApiError>> {

        return rideApi.switchToVariable(rideId)
                .map<Result<Unit, RideApiError>> { Result.Success(Unit) }
                .onErrorReturn {
                    // Unlike the other methods, these codes are matched as literal strings rather
                    // than by enum names, so any spelling change on the server side falls through
                    // to Unknown.
                    if (it is ApiServerException) {
                        when (it.error.code) {
                            "ALREADY_IN_VARIABLE_RIDE" -> Result.Failure(RideApiError.AlreadyInVariableRide)
                            "SWITCH_VARIABLE_UNAVAILABLE_RIDE_IN_RIDE" -> Result.Failure(RideApiError.RideInRideSwitchVariableUnavailable)
                            "COMPANY_RESTRICTED" -> Result.Failure(RideApiError.CompanyRestrictedVariableRide)
                            "PAYMENT_AUTHORIZATION_FAILED" -> Result.Failure(RideApiError.RiderPaymentFailed)
                            else -> Result.Failure(RideApiError.Unknown)
                        }
                    } else {
                        // Only errors that are not ApiServerException are logged; unrecognized
                        // server codes become Unknown without logging.
                        error(it) { "Unknown error when switching to variable ride" }
                        Result.Failure(RideApiError.Unknown)
                    }
                }
                .subscribeOn(scheduler)
    }
}
