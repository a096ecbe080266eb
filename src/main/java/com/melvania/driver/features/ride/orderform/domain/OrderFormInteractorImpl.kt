/*
 * Runs the order form's state machine. A fetch event becomes a RetrieveOrderFormData action; the
 * reducer then moves the state to Loading and issues a GetOrderFormCommand, whose result action
 * moves it to Success or Failure. The Store starts from Idle, and its state stream is exposed as
 * state. Dismiss events bypass the store and invoke the callback directly. clear() releases the
 * store and the dismiss subscription.
 */
package com.melvania.driver.features.ride.orderform.domain

import com.melvania.driver.features.ride.orderform.data.OrderFormRepository

import com.torvelix.nucleus.Action
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.ExternalAction
import com.torvelix.nucleus.Store

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

internal class OrderFormInteractorImpl(
    dismissCallback: () -> Unit,
    repository: OrderFormRepository
) : OrderFormInteractor {

    override val fetchOrderFormData: PublishSubject<Unit> = PublishSubject.create()

    override val dismissScreen: PublishSubject<Unit> = PublishSubject.create()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Only fetch events reach the store from outside; dismiss is handled in init.
     */
    private val actions: Observable<ExternalAction> =
        fetchOrderFormData
            .map<ExternalAction> { RetrieveOrderFormData }

    override val state: Observable<OrderFormState>

    // A new command is only issued on a fetch request; otherwise the current one is kept.
    private val reducer: Store<OrderFormState>.(Pair<OrderFormState, Command>, Action) -> Pair<OrderFormState, Command> =
        { (state, command), action ->
            var nextState = state
            val nextCommand = when (action) {
                // Trace: from Idle, a fetch gives Loading; then
                // GetOrderFormRequestSucceeded("<p>") gives Success("<p>"), or a failure gives
                // Failure.
                RetrieveOrderFormData -> {
                    nextState = state.copy(OrderFormRequestStatus.Loading)
                    GetOrderFormCommand(repository)
                }

                is GetOrderFormRequestSucceeded -> {
                    nextState = state.copy(OrderFormRequestStatus.Success(action.content))
                    command
                }

                GetOrderFormRequestFailed -> {
                    nextState = state.copy(OrderFormRequestStatus.Failure)
                    command
                }

                else -> command
            }
            nextState to nextCommand
        }

    private val nucleus =
        Store(
            OrderFormState(OrderFormRequestStatus.Idle),
            actions,
            reducer
        )

    init {
        state = nucleus.state
        compositeDisposable += dismissScreen.subscribe { dismissCallback() }
    }

    override fun clear() {
        nucleus.clear()
        compositeDisposable.clear()
    }

}
