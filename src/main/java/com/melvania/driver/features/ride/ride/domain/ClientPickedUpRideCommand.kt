/*
 * Tells the repository that the client was picked up, and turns its Result into a success event or
 * into RideRequestFailed carrying the error.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.core.api.Result
import com.melvania.driver.features.ride.ride.data.RideRepository
import com.torvelix.nucleus.Command as RideCommand
import com.torvelix.nucleus.InternalAction as RideEvent
import io.reactivex.Single

class ClientPickedUpRideCommand(
    private val repository: RideRepository,
    private val rideId: String
) : RideCommand {
    override fun execute(): Single<RideEvent> {
        // Only Result values are mapped; an error signalled by the Single itself passes through
        // unchanged.
        return repository.pickupClient(rideId).map {
            when (it) {
                is Result.Success -> RideClientPickedUpRequestSucceeded
                is Result.Failure -> RideRequestFailed(it.error)
            }
        }
    }
}
