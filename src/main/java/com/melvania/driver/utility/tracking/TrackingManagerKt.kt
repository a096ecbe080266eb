/*
 * Maps each driver State to the string sent as the ride state; RIDE_WITH_OFFER and PAYMENT both
 * report "ride", and IDLE reports "available".
 */
package com.melvania.driver.utility.tracking

import com.melvania.driver.core.model.State

fun State.toTrackingState(): String {
    return when (this) {
        State.AVAILABLE -> "available"
        State.OFFER -> "offer"
        State.MEET_UP -> "meetup"
        State.WAITING -> "waiting"
        State.RIDE -> "ride"
        State.RIDE_WITH_OFFER -> "ride"
        State.PAYMENT -> "ride"
        State.UNAVAILABLE -> "unavailable"
        State.OFFLINE -> "offline"
        State.IDLE -> "available"
    }
}
