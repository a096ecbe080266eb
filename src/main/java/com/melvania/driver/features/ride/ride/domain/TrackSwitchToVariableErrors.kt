/*
 * Logs the unauthorized-switch tracking event only when a switch-to-variable failure is a rider
 * payment failure, then emits DoNothing, so no ride state changes.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.features.ride.home.domain.DoNothing
import com.melvania.driver.features.ride.ride.data.RideApiError
import com.melvania.driver.utility.tracking.TrackingManager
import com.melvania.driver.utility.tracking.UnauthorizedSwitchToFlexibleRideEvent
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Scheduler
import io.reactivex.Single

class TrackSwitchToVariableErrors(
    private val trackingManager: TrackingManager,
    private val error: RideApiError,
    private val scheduler: Scheduler
) : Command {
    /**
     * Unlike the tracking in SwitchToVariableRideCommand, this check runs only when the Single is
     * subscribed, on the given scheduler.
     */
    override fun execute(): Single<InternalAction> =
        Single
            .fromCallable {
                // Any other RideApiError is skipped without an event, and the result is still
                // DoNothing.
                if (error is RideApiError.RiderPaymentFailed) trackingManager.event(UnauthorizedSwitchToFlexibleRideEvent)

                DoNothing as InternalAction
            }
            .subscribeOn(scheduler)
}
