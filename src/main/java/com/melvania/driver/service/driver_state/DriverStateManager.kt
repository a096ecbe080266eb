package com.melvania.driver.service.driver_state

import com.melvania.core.optional.Optional
import com.melvania.driver.core.model.DestinationSettings
import com.melvania.driver.core.model.RichState
import com.melvania.driver.core.model.State
import io.reactivex.Observable

interface DriverStateManager {
    /**
     * Current [State] of the current driver
     */
    val state: Observable<State>

    /**
     * Observation on the whole rich state
     */
    val fullRichState: Observable<RichState>

    /**
     * Observation of the optional destination mode to know if there's any destination set and how many remaining it has
     */
    val destinationMode: Observable<Optional<DestinationSettings>>

    /**
     * Reset state of the manager
     *
     * @param isUserDereconnection Is disconnect actually called by user deconnection or when conditions are scheduled to reset status
     */
    fun resetState(isUserDereconnection: Boolean)

    /**
     * Forces an update of the stickers and coordinates
     */
    fun forceQuickUpdate()

    val currentState: Observable<State>

    val currentFullRichState: Observable<RichState>

    val networkError: Observable<Boolean>

    val rideAcceptanceRate: Observable<Float>

    /**
     * Checks if there are any loading still ongoing
     */
    val isLoading: Observable<Boolean>

    fun stopLoading()

    /**
     * Wait for a list of [State]
     *
     * @param states: list of [State] to wait for
     */
    fun waitForStates(vararg states: State)

    /**
     * Takes any RichState predicate; stateChangedTo builds one from a list of states.
     */
    fun waitForConditionAndLoad(condition: (RichState) -> Boolean)

    fun waitForStatesAndLoad(vararg states: State)

    /**
     * stateChangedTo with no states yields a predicate that is always false, so waiting on it
     * never matches.
     */
    companion object {

        /**
         * Checks a given [RichState] to know if it represent a change to a specific given [State]
         *
         * @param states List of states to wait for
         *
         * @return Boolean derived from the state to know if the current state of a RichState correspond to the one given
         */
        fun stateChangedTo(vararg states: State): (RichState) -> Boolean = { richState -> states.isNotEmpty() && richState.state in states }
    }
}
