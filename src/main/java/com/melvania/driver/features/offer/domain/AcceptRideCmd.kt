/*
 * Accepts the offered ride and turns the response into an Outcome. It first records the accept
 * attempt and then calls the repository. On success, it tells the driver state manager which state
 * to wait for and asks for a quick update. On failure, it only logs. The result maps to
 * RideAccepted or FailedAcceptingRide.
 */
package com.melvania.driver.features.offer.domain

import com.melvania.driver.core.api.Result
import com.melvania.driver.core.model.State
import com.melvania.driver.features.offer.data.OfferRepository
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.tracking.AcceptRideEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.logging.info
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction as Outcome
import io.reactivex.Single

class AcceptRideCmd(
        private val offerRepository: OfferRepository,
        private val driverStateManager: DriverStateManager,
        private val isInRide: Boolean,
        private val rideId: String,
        private val trackingManager: TrackingManager
) : Command {
    override fun execute(): Single<Outcome> {
        // This is sent as soon as execute runs, before the request is subscribed and whatever its
        // result, so a failed accept is tracked as well.
        trackingManager.event(AcceptRideEvent(isInRide))

        val logMetadata = mapOf(
                "offered_ride_id" to rideId,
                "in_ride" to isInRide
        )

        return offerRepository.acceptRide(rideId)
                .doOnSuccess {
                    when(it) {
                        is Result.Success -> {
                            info(logMetadata) { "Accepted the offer" }
                            // The state to wait for depends on isInRide: true waits for RIDE, and
                            // false waits for MEET_UP.
                            driverStateManager.waitForStates(
                                    if (isInRide) State.RIDE
                                    else State.MEET_UP
                            )
                            driverStateManager.forceQuickUpdate()
                        }
                        else -> {}
                    }
                }
            .map {
                when (it) {
                    is Result.Success -> RideAccepted
                    is Result.Failure -> {
                        info(logMetadata) { "Failed to accept the offer" }
                        FailedAcceptingRide
                    }
                }
            }
    }
}
