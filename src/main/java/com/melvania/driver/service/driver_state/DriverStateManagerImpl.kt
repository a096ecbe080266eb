/*
 * Turns the poller's stream of driver-state results into shared observables for the state, the
 * rich state, destination settings and ride acceptance rate. Each result first sets the network
 * error flag, then is paired with the latest wait condition: a success that fails the condition is
 * held back a limited number of times before one is let through anyway. When a result passes, the
 * wait condition goes back to accept-all, quick updates stop and loading ends. An Unauthorized
 * failure becomes an OFFLINE rich state, while an Unknown failure is dropped. Callers set a
 * condition through the wait methods so that later polls are held until the target state appears.
 */
package com.melvania.driver.service.driver_state

import com.melvania.core.optional.Optional
import com.melvania.driver.core.api.Result
import com.melvania.driver.core.model.DestinationSettings
import com.melvania.driver.core.model.RichState
import com.melvania.driver.core.model.Ride
import com.melvania.driver.core.model.State
import com.melvania.driver.utility.reporting.FabricUtils
import com.torvelix.logging.info
import com.torvelix.logging.infoWithData
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

class DriverStateManagerImpl(private val driverStatePoller: DriverStatePoller) : DriverStateManager {

    override val currentState: BehaviorSubject<State> = BehaviorSubject.createDefault(State.IDLE)
    override val networkError: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Predicate that successful results must satisfy before they are emitted; the accept-all
     * default means nothing is held back until a wait method replaces it.
     */
    private val waitForValidCondition: BehaviorSubject<(RichState) -> Boolean> = BehaviorSubject.createDefault({ _ -> true })
    override val isLoading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * The poller flag stays set until a result passes the filter in init, which clears it.
     */
    override fun forceQuickUpdate() {
        driverStatePoller.forceQuickUpdate = true
    }

    /**
     * Puts every subject back to its default, including the accept-all condition, so any wait in
     * progress ends.
     */
    override fun resetState(forced: Boolean) {
        currentState.onNext(State.IDLE)
        isLoading.onNext(false)
        networkError.onNext(false)
        waitForValidCondition.onNext { true }
    }

    override fun stopLoading() {
        isLoading.onNext(false)
    }

    /**
     * Counts how many successes in a row were dropped for failing the wait condition; it is zeroed
     * when a result passes or an Unknown error arrives.
     */
    private var waitedStateTimes: Int = 0

    override val fullRichState: Observable<RichState>

    override val currentFullRichState: Observable<RichState>

    override val state: Observable<State>

    override val destinationMode: Observable<Optional<DestinationSettings>>

    override val rideAcceptanceRate: Observable<Float>

    init {
        val dispatchableState =
            driverStatePoller
                .state
                .doOnNext {
                    // Each result updates the flag, so one success clears an earlier network
                    // error.
                    if (it is Result.Success) {
                        networkError.onNext(false)
                    } else if (it is Result.Failure) {
                        networkError.onNext(true)
                    }
                }
                .withLatestFrom(waitForValidCondition, BiFunction { t1, t2 -> Pair(t1, t2) })
                .filter { pair ->
                    val response = pair.first

                    // Unknown error: reset the wait counter, stop loading and drop the result.
                    if (response is Result.Failure && response.error is DriverStateError.Unknown) {
                        waitedStateTimes = 0
                        isLoading.onNext(false)
                        return@filter false
                    }

                    // A success that fails the condition is dropped only while the counter is
                    // below the limit; with a limit of 3, the counts 0, 1 and 2 are dropped, and
                    // the fourth such success passes with the counter at 3.
                    if ((pair.first is Result.Success) && !pair.second((pair.first as Result.Success<RichState>).value) &&
                        waitedStateTimes < MAX_WAITED_STATE_TIMES
                    ) {
                        infoWithData(mapOf("waited_times" to waitedStateTimes)) { "Waiting to receive targeted states" }
                        ++waitedStateTimes
                        return@filter false
                    }

                    // The counter can only reach the limit here if the result is being let through
                    // without meeting the condition.
                    if (waitedStateTimes >= MAX_WAITED_STATE_TIMES) {
                        infoWithData(mapOf("max_waiting_times_for_state" to MAX_WAITED_STATE_TIMES)) { "Didn't get targeted states" }
                    }

                    // Failures that are not Unknown also reach this point, so they end the wait
                    // just as a matching success does.
                    driverStatePoller.forceQuickUpdate = false
                    waitForValidCondition.onNext { true }
                    waitedStateTimes = 0
                    isLoading.onNext(false)
                    return@filter true
                }
                .map {
                    // Unauthorized is turned into OFFLINE so that subscribers to the state see the
                    // driver go offline.
                    if (it.first is Result.Failure &&
                        ((it.first as? Result.Failure<RichState, DriverStateError>)?.error is DriverStateError.Unauthorized)
                    ) {
                        info { "Received Unauthorized error : switch state to OFFLINE" }
                        RichState(state = State.OFFLINE)
                    } else {
                        (it.first as Result.Success<RichState>).value
                    }
                }
                .share()

        // Leaves out OFFLINE states, including the one made from Unauthorized, so the logging and
        // reporting here see only non-offline states.
        fullRichState =
            dispatchableState
                .filter { it.state != State.OFFLINE }
                .doOnNext {
                    infoWithData(it.toLog()) { "New state retrieved" }
                    FabricUtils.setCurrentDriverState(it)
                }
                .share()

        // Subscribes at once and replays the last value, so late subscribers get the latest
        // non-offline rich state straight away.
        currentFullRichState =
            fullRichState
                .replay(1)
                .autoConnect(0)

        // Because share only subscribes while state has subscribers, currentState is updated only
        // during that time; OFFLINE is included.
        state =
            dispatchableState
                .map { richState -> richState.state }
                .doOnNext { currentState.onNext(it) }
                .share()

        val previousRide: Observable<Optional<Ride>> =
            dispatchableState
                .map { richState ->
                    if (richState.previousRide != null) {
                        Optional.of(richState.previousRide!!)
                    } else {
                        Optional.empty<Ride>()
                    }
                }
                .share()

        val nextRide: Observable<Optional<Ride>> =
            dispatchableState
                .map { richState ->
                    if (richState.nextRide != null) {
                        Optional.of(richState.nextRide!!)
                    } else {
                        Optional.empty<Ride>()
                    }
                }

        // autoConnect(0) subscribes right away, which starts the upstream.
        nextRide
            .replay(1)
            .autoConnect(0)

        // A null destinationSettings becomes an empty Optional, so every result emits something.
        destinationMode =
            dispatchableState
                .map {
                    it.destinationSettings?.let { destinationSettings ->
                        Optional.of(destinationSettings)
                    } ?: Optional.empty<DestinationSettings>()
                }
                .share()

        // Results without a rate are skipped, so the replayed value is the last known rate.
        rideAcceptanceRate =
            dispatchableState
                .filter { it.rideAcceptanceRate != null }
                .map { it.rideAcceptanceRate!! }
                .replay(1)
                .autoConnect(0)
    }

    /**
     * Loading stays true until a result passes the filter, an Unknown error arrives, or
     * stopLoading or resetState is called.
     */
    override fun waitForConditionAndLoad(condition: (RichState) -> Boolean) {
        info { "Start waiting until given condition is true" }
        waitForValidCondition.onNext(condition)
        isLoading.onNext(true)
    }

    /**
     * Holds results back without setting the loading flag.
     */
    override fun waitForStates(vararg states: State) {
        infoWithData(mapOf("targeted_states" to states.asList().toString())) { "Start waiting for targeted states" }
        waitForValidCondition.onNext(DriverStateManager.stateChangedTo(*states))
    }

    override fun waitForStatesAndLoad(vararg states: State) {
        infoWithData(mapOf("targeted_states" to states.asList().toString())) { "Start waiting for targeted states and load" }
        isLoading.onNext(true)
        waitForValidCondition.onNext((DriverStateManager.stateChangedTo(*states)))
    }

    companion object {
        /**
         * Number of non-matching successes dropped before one is let through.
         */
        private const val MAX_WAITED_STATE_TIMES = 3
    }
}
