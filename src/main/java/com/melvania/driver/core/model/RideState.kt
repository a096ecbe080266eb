/*
 * Maps a ride status key to a RideState constant.
 */
package com.melvania.driver.core.model

enum class RideState constructor(val key: String) {
    MEET_UP("meetup"),
    OFFER("offer"),
    CANCELED("canceled"),
    EXPIRED("expired"),
    COMPLETE("completed"),
    UNKNOWN("");
    companion object {
        /**
         * Uses an exact, case-sensitive match on key; any unmatched key returns UNKNOWN instead of
         * throwing.
         */
        fun getStateByName(key: String): RideState {
            for (value in values()) {
                if (value.key == key) {
                    return value
                }
            }
            return UNKNOWN
        }
    }
}
