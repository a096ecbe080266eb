/*
 * Refuses a ride offer and reports the result as a single outcome. If the driver is in a ride, the
 * offer repository refuses that ride; otherwise the driver is marked unavailable. A success from
 * either path is logged, makes the state manager wait for the expected state and forces a quick
 * update, then becomes RideRefused. Any other result becomes FailedRefusingRide.
 */
package com.melvania.driver.features.offer.domain

import com.torvelix.logging.info
import com.melvania.driver.core.api.Result
import com.melvania.driver.core.model.State
import com.melvania.driver.features.availability.AvailabilityResponse
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.features.offer.data.OfferRepository
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.tracking.RefuseRideEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.nucleus.Command as RideCommand
import com.torvelix.nucleus.InternalAction as RideOutcome
import io.reactivex.Single

class RefuseRideCmd(
        private val driverId: String,
        private val idleRepository: IdleStateRepository,
        private val offerRepository: OfferRepository,
        private val driverStateManager: DriverStateManager,
        private val isInRide: Boolean,
        private val rideId: String,
        private val trackingManager: TrackingManager
) : RideCommand {

    override fun execute(): Single<RideOutcome> {
        // The tracking event fires as soon as execute is called, before the returned Single is
        // subscribed.
        trackingManager.event(RefuseRideEvent(isInRide))
        val logMetadata = mapOf("offered_ride_id" to rideId, "in_ride" to isInRide)
        // firstOrError keeps only the first availability emission, and the Single fails if that
        // stream completes empty.
        return (if (isInRide) offerRepository.refuseRide(rideId) else idleRepository.updateAvailability(driverId, false).firstOrError())
                .doOnSuccess {
                    if (it is Result.Success<*> || it is AvailabilityResponse.Ok) {
                        info(logMetadata) { "Refused the offer" }
                        // The expected state is RIDE when the driver is in a ride, and UNAVAILABLE
                        // otherwise.
                        driverStateManager.waitForStates(if (isInRide) State.RIDE else State.UNAVAILABLE)
                        driverStateManager.forceQuickUpdate()
                    }
                }
                .map {
                    // This repeats the doOnSuccess check, so the side effects run exactly when
                    // RideRefused is emitted.
                    if (it is Result.Success<*> || it is AvailabilityResponse.Ok) {
                        RideRefused
                    } else {
                        info(logMetadata) { "Failed to refuse the offer" }
                        FailedRefusingRide
                    }
                }
    }
}
