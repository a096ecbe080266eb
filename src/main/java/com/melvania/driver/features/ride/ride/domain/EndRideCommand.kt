package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.core.api.Result
import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.features.ride.ride.data.RideRepository
import com.torvelix.nucleus.Command as RideCommand
import com.torvelix.nucleus.InternalAction as RideEvent
import io.reactivex.Single

class EndRideCommand(
    private val repository: RideRepository,
    private val rideId: String
) : RideCommand {
    override fun execute(): Single<RideEvent> {
        // The position is sent as a default-constructed Coordinates; a Failure result maps to
        // RideRequestFailed instead of an error.
        return repository.endRide(rideId, Coordinates()).map {
            when (it) {
                is Result.Success -> RideEndRequestSucceeded
                is Result.Failure -> RideRequestFailed(it.error)
            }
        }
    }
}
