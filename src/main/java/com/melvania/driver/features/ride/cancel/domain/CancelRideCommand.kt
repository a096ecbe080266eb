/*
 * Sends the cancellation for one ride with the chosen reason. It turns the repository's Result
 * into a command result: success becomes CancelRideRequestSucceeded, and failure becomes
 * CancelRideRequestFailed with a mapped RideCancelError. The tracking event fires when execute is
 * called, not when the returned Single succeeds, so it is logged whether or not the cancellation
 * goes through.
 */
package com.melvania.driver.features.ride.cancel.domain

import com.melvania.driver.core.api.Result
import com.melvania.driver.features.ride.ride.data.RideApiError
import com.melvania.driver.features.ride.ride.data.RideCancelReasons
import com.melvania.driver.features.ride.ride.data.RideRepository
import com.melvania.driver.utility.tracking.CancelConfirmationTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction as CommandResult
import io.reactivex.Single

class CancelRideCommand(
    private val repository: RideRepository,
    private val cancelReason: RideCancelReasons,
    private val rideId: String,
    private val trackingManager: TrackingManager
) : Command {

    override fun execute(): Single<CommandResult> {
        trackingManager.event(CancelConfirmationTappedEvent)
        return repository.cancelRide(rideId, cancelReason)
            .map { result ->
                when (result) {
                    is Result.Success -> CancelRideRequestSucceeded
                    is Result.Failure -> CancelRideRequestFailed(mapCancelRideErrors(result.error))
                }
            }
    }

    /**
     * Only two RideApiError subtypes keep a specific code, and every other subtype maps to
     * UNKNOWN.
     */
    private fun mapCancelRideErrors(error: RideApiError) = when (error) {
        is RideApiError.CancelBookingBeforeDate -> RideCancelError.CANCEL_BOOKING_BEFORE_DATE
        is RideApiError.NoUserCancelForBooking -> RideCancelError.NO_USER_CANCEL_FOR_BOOKING
        else -> RideCancelError.UNKNOWN
    }
}
