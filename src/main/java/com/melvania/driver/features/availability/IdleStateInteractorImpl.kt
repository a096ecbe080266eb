/*
 * Tracks the driver's availability status and migration data as store-managed state, and turns
 * taps on availableClick into a request to switch availability. Updates from the driver state
 * manager and the taps are merged into one action stream. The reducer turns each action into a new
 * state and the next command. The store is seeded from the first full rich state and publishes
 * every state through idleStatus. clear() tears the store down.
 */
package com.melvania.driver.features.availability

import com.torvelix.nucleus.Action
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.Store
import app.optional.Optional.Companion.toOptional
import com.melvania.driver.core.model.State
import com.melvania.driver.features.ride.home.domain.doOnAction
import com.melvania.driver.service.driver_state.DriverStateManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

class IdleStateInteractorImpl(
    val driverStateManager: DriverStateManager,
    private val idleStateRepository: IdleStateRepository,
    scheduler: Scheduler
) : IdleStateInteractor {

    /**
     * Each emitted Unit becomes a RequestStatusChange action in actionSource, so the view pushes
     * availability taps here.
     */
    override val availableClick: PublishSubject<Unit> = PublishSubject.create()
    // The current command is kept unless the action asks for a new one
    private val reducer: Store<IdleState>.(Pair<IdleState, Command>, Action) -> Pair<IdleState, Command> =
        { (currentState, currentCommand), action ->
            var command = Pair(currentState, currentCommand)
            if (action is IdleAction.RequestStatusChange) {
                // The command captures the status at the moment of the tap. For example, a tap
                // while the status is Available builds a SwitchAvailability with Available, and
                // execute works from that value.
                command = command.copy(
                    second = SwitchAvailability(
                        currentState.driverStatus,
                        idleStateRepository,
                        driverStateManager,
                        scheduler
                    )
                )
            } else if (action is StatusChangeSucceed) {
                // Refresh the driver state once the status change went through
                command = command.copy(second = doOnAction(scheduler = scheduler) { driverStateManager.forceQuickUpdate() })
            }

            if (action is IdleAction.StateChanged) {
                command = command.copy(first = currentState.copy(driverStatus = action.newState))
            } else if (action is StatusChangeFailed) {
                // The Error status stays until a later StateChanged from the driver state manager
                // replaces it.
                command = command.copy(
                    first = currentState.copy(driverStatus = IdleState.DriverStatus.Error)
                )
            } else if (action is IdleAction.UpdateMigrationData) {
                command =
                    command.copy(first = currentState.copy(migrationData = action.migrationData))
            }

            command
        }
    /**
     * The store starts from initialState(), consumes the merged actions and applies the reducer to
     * each one.
     */
    private val nucleus = Store(
        initialState(),
        actionSource(),
        reducer
    )

    override val idleStatus: Observable<IdleState> = nucleus.observe()

    override fun clear() = nucleus.clear()

    private fun actionSource(): Observable<Action> {
        // distinctUntilChanged drops repeated states, so only transitions become StateChanged. Any
        // state other than AVAILABLE or UNAVAILABLE becomes DoNothing, which no reducer branch
        // handles, so the state stays the same.
        return Observable.merge(
            driverStateManager.currentState.distinctUntilChanged()
                .map {
                    when (it) {
                        State.AVAILABLE -> IdleAction.StateChanged(IdleState.DriverStatus.Available)
                        State.UNAVAILABLE -> IdleAction.StateChanged(IdleState.DriverStatus.Unavailable)
                        else -> IdleAction.DoNothing
                    }
                },
            driverStateManager.currentFullRichState.map {
                // Every full-state emission replaces the migration data, wrapped with toOptional.
                IdleAction.UpdateMigrationData(it.migration.toOptional())
            },
            availableClick.map { IdleAction.RequestStatusChange }
        )
    }

    /**
     * Unlike actionSource, a state other than AVAILABLE or UNAVAILABLE maps here to Error instead
     * of being ignored.
     */
    private fun initialState(): Observable<IdleState> =
        driverStateManager.currentFullRichState
            .map { richState ->
                val driverStatus = when (richState.state) {
                    State.UNAVAILABLE -> IdleState.DriverStatus.Unavailable
                    State.AVAILABLE -> IdleState.DriverStatus.Available
                    else -> IdleState.DriverStatus.Error
                }
                IdleState(driverStatus, richState.migration.toOptional())
            }

}
