/*
 * Models the two steps of cancelling a ride: choosing a reason from a list, then confirming one
 * reason while its cancel request is tracked.
 */
package com.melvania.driver.features.ride.cancel.domain

import com.melvania.driver.features.ride.ride.data.RideCancelReasons

sealed class RideCancelState {

    data class SelectCancelReason(
        val cancelReasons: List<RideCancelReasons>,
        val waitingRestriction: WaitingRestriction,
        val isWaitingOver: Boolean
    ) : RideCancelState()

    data class ConfirmCancelReason(
        val cancelReason: RideCancelReasons,
        val cancelRequestState: CancelRequestState,
        val isWaitingOver: Boolean
    ) : RideCancelState()
}
