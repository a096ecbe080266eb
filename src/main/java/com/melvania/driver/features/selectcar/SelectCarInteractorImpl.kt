/*
 * Runs car selection as a state machine on a nucleus Store. View actions are forwarded into the
 * action subject. The reducer turns each action and the current state into a new state and a
 * command, and the store publishes the states through state. The car list is read from the session
 * once at construction, and all filtering and lookups use it. A successful selection emits on
 * selectCarCompleted from inside the reducer, and clear stops the store and the view subscription.
 */
package com.melvania.driver.features.selectcar

import com.melvania.driver.core.model.Car
import com.melvania.driver.features.auth.SessionManager
import com.torvelix.nucleus.Action
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.ExternalAction
import com.torvelix.nucleus.Store
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class SelectCarInteractorImpl(selectCarRepository: SelectCarRepository,
                              sessionManager: SessionManager) : SelectCarInteractor {

    private val action = PublishSubject.create<ExternalAction>()
    /**
     * Read once at construction, so later session changes are not seen; a null list becomes empty,
     * and filters and lookups then find nothing.
     */
    private val carsList = sessionManager.carsList ?: emptyList<Car>()
    private var actionDisposable: Disposable? = null

    // Derives the next state and the command to run from the current state and an incoming action
    private val reducer: (Store<SelectCarState>, Pair<SelectCarState, Command>, Action) -> Pair<SelectCarState, Command> = { _, (currentState, currentCommand), action ->
        val newState = when (action) {
            is FilterCarsList -> {
                // Lowercasing both sides makes the match case-insensitive; for example, "Tes"
                // becomes "tes" and matches the brand "Tesla".
                val query = action.query.toLowerCase()
                currentState.copy(
                        cars = carsList.filter {
                            // An empty query keeps every car, restoring the full list.
                            query.isEmpty()
                                    || it.brand.toLowerCase().contains(query)
                                    || it.model.toLowerCase().contains(query)
                                    || it.plate.toLowerCase().contains(query)
                        },
                        requestState = SelectCarRequestState.Idle
                )
            }
            is SelectCar -> {
                // find gives null when no car has this id, yet the state still moves to Confirm.
                currentState.copy(
                        selectedCar = carsList.find { it.id == action.carId },
                        requestState = SelectCarRequestState.Confirm
                )
            }
            is ConfirmCarSelection -> {
                // A null id fails at once with CAR_WITHOUT_ID, and the command branch below then
                // issues no request.
                if (action.carId == null) {
                    currentState.copy(
                            requestState = SelectCarRequestState.Failure(SelectCarError.CAR_WITHOUT_ID),
                            selectedCar = null
                    )
                } else {
                    currentState.copy(requestState = SelectCarRequestState.Loading)
                }
            }
            is DismissCarSelection -> {
                // A dismiss is ignored while a request is Loading or after Success, so it cannot
                // drop a selection that is being or has been confirmed.
                if (currentState.requestState != SelectCarRequestState.Loading
                        && currentState.requestState != SelectCarRequestState.Success) {
                    currentState.copy(
                            selectedCar = null,
                            requestState = SelectCarRequestState.Idle
                    )
                } else {
                    currentState
                }
            }
            is CancelCarSelection -> {
                // Unlike a dismiss, a cancel resets from any request state.
                currentState.copy(
                        selectedCar = null,
                        requestState = SelectCarRequestState.Idle
                )
            }
            is CarSelected -> {
                currentState.copy(requestState = SelectCarRequestState.Success)
            }
            is CarSelectionFailed -> {
                currentState.copy(requestState = SelectCarRequestState.Failure(action.error))
            }
            else -> currentState
        }
        val newCommand = when (action) {
            is ConfirmCarSelection -> {
                // Only a non-null id starts a repository request; otherwise the previous command
                // is kept.
                if (action.carId != null) {
                    ConfirmCarSelectionCommand(action.carId, selectCarRepository)
                } else {
                    currentCommand
                }

            }
            CarSelected -> {
                // This reads newState, which the branch above already set to Success; without a
                // selected car, no completion is signalled.
                val selectedCar = newState.selectedCar
                if (selectedCar != null) {
                    // Completion is emitted inside the reducer, before OnCarSelectedCommand is
                    // handed back to the store.
                    selectCarCompleted.onNext(Unit)
                    OnCarSelectedCommand(sessionManager, selectedCar)
                } else {
                    currentCommand
                }
            }

            else -> currentCommand
        }
        Pair(newState, newCommand)
    }

    /**
     * The initial state shows the whole list and the session's last used car, with no selection
     * and an Idle request.
     */
    private val nucleus: Store<SelectCarState> = Store(
            SelectCarState(
                    cars = carsList,
                    lastUsedCar = sessionManager.lastUsedCar,
                    requestState = SelectCarRequestState.Idle,
                    selectedCar = null),
            action,
            reducer
    )

    override val selectCarCompleted: Subject<Unit> = PublishSubject.create()

    override val state: Observable<SelectCarState> = nucleus.state

    override fun setViewActions(viewActions: Observable<SelectCarViewAction>) {
        // The previous subscription is disposed first, so only the most recent view stream feeds
        // the store.
        actionDisposable?.dispose()
        actionDisposable = viewActions.subscribe { action.onNext(it) }
    }

    override fun clear() {
        // selectCarCompleted is not completed here; its subscribers dispose their own
        // subscriptions, as the coordinator does before calling clear.
        nucleus.clear()
        actionDisposable?.dispose()
    }
}
