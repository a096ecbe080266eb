/*
 * Adds a state stream and clear() to the cancel inputs, plus the two ride phases the flow
 * distinguishes.
 */
package com.melvania.driver.features.ride.cancel.domain

import io.reactivex.Observable

interface RideCancelInteractor : RideCancelInputs {
    val state: Observable<RideCancelState>

    fun clear()

    sealed class RideState {
        data class Waiting(val maxWaitingTime: Long) : RideState()
        object Meetup : RideState()
    }
}
