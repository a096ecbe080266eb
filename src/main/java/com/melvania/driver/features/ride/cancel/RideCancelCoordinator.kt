/*
 * Coordinates the ride-cancel screens. start adds the main cancel view to the root view, and
 * domain commands attach or detach the confirmation view on request. Back presses are consumed
 * only while the confirmation view is attached. In that case the interactor's state decides
 * whether to signal an undo. Release clears the interactor, detaches both views and disposes the
 * back-press subscriptions.
 */
package com.melvania.driver.features.ride.cancel

import com.melvania.driver.common.BackPressedListener
import com.melvania.driver.common.Coordinator
import com.melvania.driver.features.ride.cancel.domain.CancelRequestState
import com.melvania.driver.features.ride.cancel.domain.RideCancelState
import com.melvania.driver.utility.tracking.AndroidBackEvent
import com.melvania.driver.utility.tracking.TrackingManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class RideCancelCoordinator(
    component: RideCancelComponent,
    private val trackingManager: TrackingManager
) : Coordinator<RideCancelComponent>(component), BackPressedListener {

    private val disposable = CompositeDisposable()

    /**
     * A view with no parent counts as not attached, and onBackPressed relies on this check alone.
     */
    private fun isCancelConfirmationViewAttached(): Boolean {
        return component.cancelConfirmationViewHolder.view.parent != null
    }

    fun attachRideCancelConfirmation() {
        component.cancelConfirmationViewHolder.addOnRootView()
    }

    fun detachRideCancelConfirmation() {
        component.cancelConfirmationViewHolder.detach()
    }

    /**
     * Returns true while the confirmation is shown, even when the undo is then skipped. Returning
     * false lets back fall through to other listeners.
     */
    override fun onBackPressed(): Boolean {
        if (isCancelConfirmationViewAttached()) {
            trackingManager.event(AndroidBackEvent)
            component.interactor
                .state
                .take(1)
                .subscribe { state ->
                    // Back is ignored while the cancellation request is pending or already succeeded
                    if (!(state is RideCancelState.ConfirmCancelReason &&
                            (state.cancelRequestState is CancelRequestState.Pending ||
                                    state.cancelRequestState is CancelRequestState.Success))
                    ) {
                        component?.interactor?.undoRideCancelConfirmation?.onNext(Unit)
                    }
                }
                .addTo(disposable)
            return true
        }
        return false
    }

    override fun onRelease() {
        component.interactor.clear()
        component.cancelConfirmationViewHolder.detach()
        component.viewHolder.detach()
        disposable.dispose()
    }

    override fun start() {
        component.viewHolder.addOnRootView()
    }
}
