/*
 * Lists the driver states, each pairing its key with a DriverStatePoller.UpdateDelay, along with
 * groupings of states and lookups over them.
 */
package com.melvania.driver.core.model

import com.melvania.driver.service.driver_state.DriverStatePoller

enum class State constructor(val key: String, val delay: DriverStatePoller.UpdateDelay) {
    UNAVAILABLE("unavailable", DriverStatePoller.UpdateDelay.SLOW),
    AVAILABLE("available", DriverStatePoller.UpdateDelay.NORMAL),
    OFFER("offer", DriverStatePoller.UpdateDelay.FAST),
    MEET_UP("meetup", DriverStatePoller.UpdateDelay.NORMAL),
    WAITING("waiting", DriverStatePoller.UpdateDelay.NORMAL),
    RIDE("ride", DriverStatePoller.UpdateDelay.VERY_SLOW),
    RIDE_WITH_OFFER("ride_with_offer", DriverStatePoller.UpdateDelay.FAST),
    PAYMENT("payment", DriverStatePoller.UpdateDelay.NORMAL),
    OFFLINE("offline", DriverStatePoller.UpdateDelay.NORMAL),
    IDLE("idle", DriverStatePoller.UpdateDelay.NORMAL),;
    companion object {
        /**
         * The StateKt extensions test membership in these groupings; RIDE_WITH_OFFER is in both
         * RIDE_STATES and OFFER_STATES.
         */
        val RIDE_STATES = arrayOf(MEET_UP, WAITING, RIDE, RIDE_WITH_OFFER)
        val IDLE_STATES = arrayOf(AVAILABLE, UNAVAILABLE)
        val OFFER_STATES = arrayOf(OFFER, RIDE_WITH_OFFER)

        fun getStateByKey(key: String): State {
            // An unknown key falls back to OFFLINE, so a bad key never throws.
            return State.values().find { it.key == key } ?: OFFLINE
        }
    }

    /**
     * Only AVAILABLE maps to UNAVAILABLE; every other state, such as OFFLINE or RIDE, maps to
     * AVAILABLE.
     */
    fun oppositeAvailability(): State {
        return when (this) {
            AVAILABLE -> UNAVAILABLE
            else -> AVAILABLE
        }
    }
}
