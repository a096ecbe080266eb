/*
 * Sends one tracking event to the tracking manager and then emits DoNothing, so running it only
 * logs and changes no ride state.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.features.ride.home.domain.DoNothing
import com.melvania.driver.utility.tracking.TrackingEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Single

class RideTrackingCommand(
    private val trackingManager: TrackingManager,
    private val trackingEvent: TrackingEvent
) : Command {
    override fun execute(): Single<InternalAction> {
        // The event is sent as soon as execute is called, not when the returned Single is
        // subscribed.
        trackingManager.event(trackingEvent)
        return Single.just(DoNothing)
    }
}
