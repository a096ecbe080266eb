/*
 * Lifecycle of the cancel request: Idle, Pending, Success, or Failure carrying a RideCancelError.
 */
package com.melvania.driver.features.ride.cancel.domain

sealed class CancelRequestState {
    object Idle : CancelRequestState()
    object Pending : CancelRequestState()
    object Success : CancelRequestState()
    data class Failure(val error: RideCancelError) : CancelRequestState()
}
