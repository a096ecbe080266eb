/*
 * Collects the user events the cancel flow accepts as RxJava observers, so callers push each event
 * with onNext.
 */
package com.melvania.driver.features.ride.cancel.domain

import com.torvelix.nucleus.ExternalAction

import io.reactivex.Observer

interface RideCancelInputs {
    val setCancelReason: Observer<ExternalAction>
    val confirmCancellation: Observer<Unit>
    val detachCancellation: Observer<Unit>
    val undoRideCancelConfirmation: Observer<Unit>
    val ackWaitingRestriction: Observer<Unit>
    val errorAck: Observer<Unit>
}
