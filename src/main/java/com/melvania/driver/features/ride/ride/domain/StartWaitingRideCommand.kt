/*
 * Asks the repository to start waiting on the ride with this id and turns the API result into an
 * internal action.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.core.api.Result
import com.melvania.driver.features.ride.ride.data.RideRepository
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Single

class StartWaitingRideCommand(
    private val repository: RideRepository,
    private val rideId: String
) : Command {
    override fun execute(): Single<InternalAction> =
        repository.startWaiting(rideId)
            .map {
                // Success maps to RideStartWaitingRequestSucceeded and Failure to
                // RideRequestFailed with the same RideApiError, so an API failure arrives as a
                // value, not as a stream error.
                when (it) {
                    is Result.Success -> RideStartWaitingRequestSucceeded
                    is Result.Failure -> RideRequestFailed(it.error)
                }
            }
}
