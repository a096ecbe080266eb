package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.core.api.Result
import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.features.ride.ride.data.RideRepository
import com.torvelix.nucleus.Command as RideCommand
import com.torvelix.nucleus.InternalAction as RideEvent
import io.reactivex.Single

class EndRideCommand(
    private val repository: RideRepository,
    private val rideId: String,
    private val position: Coordinates?
) : RideCommand {
    override fun execute(): Single<RideEvent> {
        // The driver's last known position is sent (a default-constructed Coordinates when none is
        // known yet); a Failure result maps to RideRequestFailed instead of an error.
        return repository.endRide(rideId, position ?: Coordinates()).map {
            when (it) {
                is Result.Success -> RideEndRequestSucceeded
                is Result.Failure -> RideRequestFailed(it.error)
            }
        }
    }
}
