/*
 * Logs a tracking event for the chosen cancel reason, attaches the confirmation view through the
 * coordinator, then returns DoNothing. Both side effects happen synchronously in execute, not when
 * the returned Single is subscribed to. The reason is used only to pick the event; it is not
 * passed on to the confirmation.
 */
package com.melvania.driver.features.ride.cancel.domain

import com.melvania.driver.features.ride.cancel.RideCancelCoordinator
import com.melvania.driver.features.ride.home.domain.DoNothing
import com.melvania.driver.features.ride.ride.data.RideCancelReasons
import com.melvania.driver.utility.tracking.CancelCasDeForceMajeureTappedEvent
import com.melvania.driver.utility.tracking.CancelCustomerRefusedTappedEvent
import com.melvania.driver.utility.tracking.CancelDoNotChargeCustomerTappedEvent
import com.melvania.driver.utility.tracking.CancelMissingCustomerTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction as CommandResult
import io.reactivex.Single

class NavigateToCancelRideReasonCommand(
    private val coordinator: RideCancelCoordinator,
    private val trackingManager: TrackingManager,
    private val cancelReason: RideCancelReasons
) : Command {

    override fun execute(): Single<CommandResult> {
        // A reason outside these four matches no branch, so no event is sent, but the confirmation
        // is still attached.
        when {
            cancelReason == RideCancelReasons.ClientRequest -> trackingManager.event(CancelDoNotChargeCustomerTappedEvent)
            cancelReason == RideCancelReasons.ForceMajeure -> trackingManager.event(CancelCasDeForceMajeureTappedEvent)
            // ClientNoShow is checked by type with is, unlike the others compared with ==, so any
            // instance of it matches.
            cancelReason is RideCancelReasons.ClientNoShow -> trackingManager.event(CancelMissingCustomerTappedEvent)
            cancelReason == RideCancelReasons.ClientUnfit -> trackingManager.event(CancelCustomerRefusedTappedEvent)
        }
        coordinator.attachRideCancelConfirmation()
        return Single.just(DoNothing)
    }
}
