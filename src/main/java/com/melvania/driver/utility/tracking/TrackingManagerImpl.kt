/*
 * Builds the property map for each tracking event from the last known position, the latest driver
 * state and the event's own properties, then hands it to the Tracker; screens and resets pass
 * straight through. Driver state arrives through a subscription made at construction, so events
 * sent before its first emission carry no ride id or ride state.
 */
package com.melvania.driver.utility.tracking

import com.melvania.driver.core.model.RichState
import com.melvania.driver.core.model.isInRide
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.service.position.PositionInteractor

class TrackingManagerImpl(private val tracker: Tracker,
                          private val positionInteractor: PositionInteractor,
                          driverStateManager: DriverStateManager) : TrackingManager {

    private var lastRichState: RichState? = null

    init {
        driverStateManager.fullRichState.subscribe{
            lastRichState = it
        }
    }

    override fun event(event: TrackingEvent) {
        val properties = mutableMapOf<String, Any>()
        val position = positionInteractor.lastPosition

        // A missing position is sent as -1.0 for accuracy, latitude and longitude rather than
        // being left out.
        properties[EventProperty.ACCURACY.value] = position?.accuracy ?: -1.0
        properties[EventProperty.LATITUDE.value] = position?.latitude ?: -1.0
        properties[EventProperty.LONGITUDE.value] = position?.longitude ?: -1.0

        var rideId: String? = null
        lastRichState?.let {
            // The current ride takes priority over the next ride; with neither, no ride id key is
            // added.
            if (it.currentRide != null) {
                rideId = it.currentRide!!.id
            } else if (it.nextRide != null) {
                rideId = it.nextRide!!.id
            }
        }

        rideId?.let {
            properties[EventProperty.RIDE_ID.value] = it
        }

        // Event properties are copied after the defaults, so an event key matching a default key
        // replaces its value.
        event.properties.forEach {
            properties[it.key.value] = it.value
        }

        lastRichState?.let {
            it.state?.let { state ->
                if (state.isInRide()) {
                    properties[EventProperty.RIDE_STATE.value] = state.toTrackingState()
                }
            }
        }

        tracker.event(event.target, properties)
    }

    override fun reset() {
        tracker.reset()
    }

    override fun screen(screen: TrackingScreen) {
        tracker.screen(screen.category, screen.name)
    }

}
