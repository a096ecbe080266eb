/*
 * Handles a request to call the rider. It picks the text that describes the call, records a
 * tracking event and asks the coordinator to launch the call. It then emits DoNothing, so no
 * further state change follows.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.R
import com.melvania.driver.features.ride.home.domain.DoNothing
import com.melvania.driver.features.ride.ride.RideCoordinator
import com.melvania.driver.utility.tracking.ConfirmationCallTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.translations.LocalizedText
import com.torvelix.nucleus.Command as RideCommand
import com.torvelix.nucleus.InternalAction as RideEvent
import io.reactivex.Single

class CallRiderCommand(
    private val rideCoordinator: RideCoordinator,
    private val rideFlowStep: RideFlowStep,
    private val phoneNumber: String,
    private val isBooking: Boolean,
    private val trackingManager: TrackingManager
) : RideCommand {
    override fun execute(): Single<RideEvent> {
        // On a booking at the MEETUP step, a message resource is shown instead of the phone number
        val description =
            if (isBooking && rideFlowStep == RideFlowStep.MEETUP) LocalizedText.StringText(R.string.ride__messagebox_DESCRIPTION_1)
            else LocalizedText.LiteralText(phoneNumber)
        // Both side effects run synchronously inside execute(), before anyone subscribes to the
        // returned Single.
        trackingManager.event(ConfirmationCallTappedEvent)
        rideCoordinator.launchRideCall(description)
        // The emitted event carries no data; the command matters only for its side effects.
        return Single.just(DoNothing)
    }
}
