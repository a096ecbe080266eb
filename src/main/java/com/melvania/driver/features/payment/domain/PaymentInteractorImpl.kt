/*
 * Drives the payment screen through a store: view actions flow through a subject into a reducer
 * that sets the request state and may return a command, while the state is seeded from the
 * driver's current ride. Callers feed actions with setViewActions and release the store and that
 * subscription with clear.
 */
package com.melvania.driver.features.payment.domain

import com.melvania.driver.core.model.PriceTag
import com.melvania.driver.core.model.Ride
import com.melvania.driver.features.offer.domain.RequestState
import com.melvania.driver.features.payment.PaymentCoordinator
import com.melvania.driver.features.ride.ride.data.RideRepository
import com.melvania.driver.service.driver_state.DriverStateManager
import com.torvelix.nucleus.Action
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.Commands
import com.torvelix.nucleus.Store as Nucleus
import com.torvelix.nucleus.ExternalAction as ViewAction
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class PaymentInteractorImpl(
    paymentRepository: RideRepository,
    coordinator: PaymentCoordinator,
    driverStateManager: DriverStateManager
) : PaymentInteractor {
    /**
     * A PublishSubject keeps no past items, so only actions emitted while something is subscribed
     * are delivered.
     */
    private val action = PublishSubject.create<ViewAction>()
    private var actionDisposable: Disposable? = null
    /**
     * Returns the new state paired with a command; unhandled actions keep the state and get
     * Commands.NONE.
     */
    private val reducer: (Nucleus<PaymentState>, Pair<PaymentState, Command>, Action) -> Pair<PaymentState, Command> =
        { _, (s, _), action ->
            val state = when {
                action == RiderPayWithCash || action == ConfirmRiderHasNoCash -> s.copy(paymentState = RequestState.Loading)
                action == RidePayed -> s.copy(paymentState = RequestState.Success(Unit))
                action == RidePaymentFailed -> s.copy(paymentState = RequestState.Failure)
                // No command here: the view must send ConfirmRiderHasNoCash to actually start the
                // no-cash confirmation.
                action == RiderDoesNotHaveCash -> s.copy(paymentState = RequestState.Confirm)
                action == CancelRiderHasNoCash -> s.copy(paymentState = RequestState.Idle)
                else -> s
            }
            val command = when {
                // Both payment commands use the rideId of the state current when the action
                // arrives.
                action == RiderPayWithCash -> ConfirmPaymentCommand(driverStateManager, paymentRepository, s.rideId, true)
                action == ConfirmRiderHasNoCash -> ConfirmPaymentCommand(driverStateManager, paymentRepository, s.rideId, false)
                action == NavigateToDetail -> NavigateToDetailCommand(coordinator)
                else -> Commands.NONE
            }
            state to command
        }
    private val nucleus = Nucleus(
        driverStateManager.currentFullRichState.filter { it.currentRide != null }.map { r ->
            r.currentRide!!.toPaymentState()
        } ,
        action,
        reducer
    )

    override val state: Observable<PaymentState> = nucleus.state()


    /**
     * For a price of 20 and a discount of 5 the client price is 15, always in the price's
     * currency.
     */
    private fun Ride.toPaymentState(): PaymentState {

        // Thrown inside the map above, this ends the state stream with an error.
        val infos = this.priceInfo ?: throw Exception("Price info unavailable can't display payment information")

        // The client pays the ride price minus the rider discount, if any
        val price = infos.riderDiscount?.let { discount ->  PriceTag(infos.price.amount - discount.amount, infos.price.currency) }
            ?: PriceTag(infos.price.amount, infos.price.currency)
        return PaymentState(
            id,
            infos.startPrice,
            price,
            infos.price,
            infos.riderDiscount,
            infos.billLines,
            RequestState.Idle
        )
    }

    override fun clear() {
        nucleus.destroy()
        actionDisposable?.dispose()
    }

    override fun setViewActions(viewActions: Observable<ViewAction>) {
        // Disposing first makes a second call replace the old view stream instead of forwarding
        // both.
        actionDisposable?.dispose()
        actionDisposable = viewActions.subscribe(action::onNext)
    }
}
