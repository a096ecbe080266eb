/*
 * Holds one snapshot: a State plus optional previous, current and next rides, waiting and timing
 * data, settings, notifications and server time. Fields are mutable and mostly default to null.
 * getNextWaypoint picks the ride endpoint to head for, like is a narrower equality than the
 * data-class equals, and toLog flattens key fields to strings.
 */
package com.melvania.driver.core.model

import com.melvania.driver.features.notifications.Notification
import java.util.Calendar

data class RichState @JvmOverloads constructor(
        var state: State,

        var previousRide: Ride? = null,

        var currentRide: Ride? = null,

        var nextRide: Ride? = null,

        var waitingTime: Int? = null,

        var meetUpEta: Int? = null,

        var arrivedBeforeBookingStart: Boolean = false,

        var waitingSettings: WaitingSettings? = null,

        var notifications: List<Notification>? = null,

        var destinationSettings: DestinationSettings? = null,

        var serverTime: Calendar? = null,

        var rideAcceptanceRate: Float? = null,

        var migration: Migration? = null
) {
    /**
     * Returns the current ride's pickup during MEET_UP and its drop-off in any other state; null
     * when there is no current ride.
     */
    fun getNextWaypoint(): Location? {
        return if (state === State.MEET_UP) {
            if (currentRide != null) currentRide!!.from else null
        } else {
            if (currentRide != null) currentRide!!.to else null
        }
    }

    /**
     * True when state, all three rides and the notification lists match, with null equal only to
     * null; waiting, timing, settings and server time are ignored.
     */
    fun like(richState: RichState): Boolean {
        var like = false
        if (this === richState) return true
        if (state !== richState.state) return false
        if (if (currentRide != null) currentRide != richState.currentRide else richState.currentRide != null) return false
        if (if (nextRide != null) nextRide != richState.nextRide else richState.nextRide != null) return false
        if (if (previousRide != null) previousRide != richState.previousRide else richState.previousRide != null) return false
        like = if (this.notifications != null) {
            this.notifications == richState.notifications
        } else richState.notifications == null

        return like
    }

    /**
     * Missing rides and time become placeholder text; a null destinationSettings logs as the
     * string "null".
     */
    fun toLog(): Map<String, String> {
        return mapOf(
                "state" to state.key,
                "current_ride_id" to (currentRide?.id ?: "not in ride"),
                "next_ride_id" to (nextRide?.id ?: "no next ride"),
                "previous_ride_id" to (previousRide?.id ?: "no previous ride"),
                "server_time" to (serverTime?.timeInMillis?.toString() ?: "no time"),
                "destination_mode_enabled" to (destinationSettings?.modeEnabled.toString())
        )
    }
}
