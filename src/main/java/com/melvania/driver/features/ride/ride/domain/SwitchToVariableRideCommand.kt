/*
 * Logs the confirm-switch tracking event, then asks the repository to switch the ride with this id
 * to variable and maps the result to a succeeded or failed internal action.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.core.api.Result
import com.melvania.driver.features.ride.ride.data.RideRepository
import com.melvania.driver.utility.tracking.ConfirmSwitchToFlexibleRideEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Single

class SwitchToVariableRideCommand(
    private val repository: RideRepository,
    private val rideId: String,
    private val trackingManager: TrackingManager
) : Command {
    override fun execute(): Single<InternalAction> {
        // The event is logged as soon as execute is called, even if the returned Single is never
        // subscribed or the request later fails.
        trackingManager.event(ConfirmSwitchToFlexibleRideEvent)
        return repository.switchToVariable(rideId)
            .map {
                // A failure keeps its RideApiError inside SwitchToVariableFailed so that later
                // steps can inspect the cause.
                when (it) {
                    is Result.Success -> SwitchToVariableSucceeded
                    is Result.Failure -> SwitchToVariableFailed(it.error)
                }
            }
    }
}
