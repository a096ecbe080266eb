/*
 * Runs the ride screen as a store: view subjects, driver-state streams and position updates merge
 * into one action stream, and a reducer turns each action plus the previous RideFlowState into a
 * new state paired with a command. Requests advance the ride from meetup to waiting to ride to
 * summary; success actions map to commands that wait for the matching driver state or navigate
 * onward. A waiting-time pipeline classifies the waiting phase and, during counted phases, emits a
 * per-second ticker. The variable-ride flow goes switch, wait until the ride is variable, open
 * address search, then take the chosen Location back through variableRideNewAddress.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.core.model.Location
import com.melvania.driver.core.model.State
import com.melvania.driver.core.model.isInRide
import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.features.ride.ride.RideCoordinator
import com.melvania.driver.features.ride.ride.data.RideRepository
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.utility.milliToSeconds
import com.melvania.driver.utility.minToSeconds
import com.melvania.driver.utility.rx.pairWithPrevious
import com.melvania.driver.utility.tracking.AutoNavigationLaunchedEvent
import com.melvania.driver.utility.tracking.CallTappedEvent
import com.melvania.driver.utility.tracking.CancelCallTappedEvent
import com.melvania.driver.utility.tracking.CancelNavigationTappedEvent
import com.melvania.driver.utility.tracking.LocalizationTappedEvent
import com.melvania.driver.utility.tracking.NavigationTappedEvent
import com.melvania.driver.utility.tracking.SwipeCompletedEvent
import com.melvania.driver.utility.tracking.SwitchFlexibleRideTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.nucleus.Action
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.NoCommand
import com.torvelix.nucleus.Store
import com.torvelix.nucleus.ExternalAction as ViewAction
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Property initializers run top to bottom, so the subjects, reducer and streams below must exist
 * before `action` and `nucleus` are built from them.
 */
class RideInteractorImpl(
    driverStateManager: DriverStateManager,
    private val repository: RideRepository,
    positionInteractor: PositionInteractor,
    private val rideCoordinator: RideCoordinator,
    navigationButtonAutoOpenEnabled: Boolean,
    mainScheduler: Scheduler,
    trackingManager: TrackingManager,
    devicePreferencesManager: DevicePreferencesManager
) : RideInteractor {
    /**
     * Inputs the view pushes into; each is mapped to an action in `action`. For
     * startNavigationClicked, true means navigation was launched automatically and false means the
     * driver tapped it.
     */
    override val disableNavigationAutoClicked: PublishSubject<Boolean> = PublishSubject.create()
    override val startNavigationClicked: PublishSubject<Boolean> = PublishSubject.create()
    override val recenterOnMap: PublishSubject<Unit> = PublishSubject.create()
    override val bottomSheetDragged: PublishSubject<Int> = PublishSubject.create()

    override val refuseCustomerCall: PublishSubject<Unit> = PublishSubject.create()
    override val confirmCustomerCall: PublishSubject<Unit> = PublishSubject.create()
    override val drawerViewActions: PublishSubject<ViewAction> = PublishSubject.create()
    override val nextStepClicked: PublishSubject<Unit> = PublishSubject.create()
    override val confirmSwitchToVariableRide: PublishSubject<Unit> = PublishSubject.create()
    override val refuseSwitchToVariableRide: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Handed to the address-search destination so that screen can push the chosen Location back,
     * where it becomes a VariableRideNewAddress action.
     */
    val variableRideNewAddress: PublishSubject<Location> = PublishSubject.create()

    /**
     * Starts at MEETUP with no pending request and a visible navigation button whose auto-open
     * follows the constructor flag; the tooltip flag is read from preferences once, at
     * construction.
     */
    override val initialState = RideFlowState(
        lastPosition = positionInteractor.lastPosition,
        rideFlowStep = RideFlowStep.MEETUP,
        requestState = RideRequestState.Success,
        nextRide = null,
        waypointInstruction = null,
        navigationButton = RideFlowState.NavigationButtonState(true, navigationButtonAutoOpenEnabled),
        richState = null,
        waitingTimeInfos = BeforeWaiting,
        rideFlowTooltipDrawerSeen = devicePreferencesManager.isRideFlowTooltipDrawerSeen()
    )

    /**
     * The state branch always reads `it`, the state before this action; the command branch also
     * builds from `it`, except StartNavigation, which reads newState so it gets the location just
     * stored. Branches using `!!` need richState and currentRide to be present, or they throw a
     * NullPointerException.
     */
    private val reducer : (Store<RideFlowState>, Pair<RideFlowState, Command>, Action) -> Pair<RideFlowState, Command> =
        { store, (it, command), action ->
            val newState = when (action) {
                is StateIsLoading -> it.copy(requestState = RideRequestState.Loading)
                is NextRideStep -> it.copy(
                    requestState = RideRequestState.Loading,
                    navigationButton = it.navigationButton.copy(isAutoOpenEnabled = false)
                )
                is RideClientPickedUpRequestSucceeded -> it.copy(
                    navigationButton = it.navigationButton.copy(isAutoOpenEnabled = navigationButtonAutoOpenEnabled)
                )
                is StateStopLoading -> it.copy(requestState = RideRequestState.Success)
                is RideRequestFailed -> it.copy(requestState = RideRequestState.Failure(action.error))
                is SwitchToVariableFailed -> it.copy(requestState = RideRequestState.Failure(action.error))
                is UpdateRideInfos -> it.copy(
                    rideFlowStep = action.step,
                    richState = action.richState,
                    navigationButton = it.navigationButton.copy(
                        isVisible = RideFlowState.NavigationButtonState.statesWithNavigation.contains(action.step)
                                && (it.variableRideDestination
                            ?: action.richState.getNextWaypoint()) != null
                    ),
                    waypointInstruction = action.richState.currentRide?.waypointInstruction
                )
                is CallRider -> it.copy(isCallingRider = true)
                is ConfirmRiderCall, is CancelRiderCall -> it.copy(isCallingRider = false)
                is UpdateDriverPosition -> it.copy(lastPosition = action.position)
                is DisableNavigationAuto -> it.copy(
                    navigationButton = it.navigationButton.copy(
                        isAutoOpenEnabled = false
                    )
                )
                is StartNavigation -> it.copy(
                navigationButton = it.navigationButton.copy(location = it.variableRideDestination ?: it.richState?.getNextWaypoint())
                )
                is SwitchToVariableRide -> it.copy(
                    switchToVariableRideState = it.switchToVariableRideState.copy(
                        isOpened = true
                    )
                )
                is RefuseSwitchToVariableRide -> it.copy(
                    switchToVariableRideState = it.switchToVariableRideState.copy(
                        isOpened = false
                    )
                )
                is ConfirmSwitchToVariableRide -> it.copy(
                    requestState = RideRequestState.Loading,
                    switchToVariableRideState = it.switchToVariableRideState.copy(
                        isOpened = false
                    )
                )
                is UpdateWaitingStateInfos -> it.copy(
                    waitingTimeInfos = action.waitingTimeInfos
                )
                is VariableRideNewAddress -> it.copy(
                    navigationButton = it.navigationButton.copy(
                        isVisible = true,
                        isAutoOpenEnabled = navigationButtonAutoOpenEnabled,
                        location = action.placeDetailDto),
                    variableRideDestination = action.placeDetailDto
                )
                is SwitchToVariableSucceeded -> it.copy(
                    navigationButton = it.navigationButton.copy(isVisible = false, isAutoOpenEnabled = false)
                )
                is UpdateNextRideInfo -> it.copy(nextRide = action.ride)
                is UpdateWaypointInstruction -> it.copy(
                    navigationButton = it.navigationButton.copy(
                        isAutoOpenEnabled = navigationButtonAutoOpenEnabled && action.waypointInstruction == null
                    ),
                    waypointInstruction = action.waypointInstruction
                )
                is BottomSheetDragged -> it.copy(rideFlowTooltipDrawerSeen = true)
                else -> it
            }
            val command = when (action) {
                is NextRideStep -> {
                    // `command` here is the command from the previous pair; the helper returns it
                    // unchanged when the step cannot start.
                    onNextRideStepActionStartCommand(it, command, trackingManager)
                }
                is DisplayRideDetails -> NavigateCommand(
                    rideCoordinator,
                    NavigateCommand.NavDestinations.RideDetails(
                        it.rideFlowStep,
                        it.richState!!.currentRide!!,
                        it.variableRideDestination
                    ), mainScheduler, trackingManager)
                is DisplayCancelRide ->
                    NavigateCommand(
                        rideCoordinator,
                        NavigateCommand.NavDestinations.CancelRide(
                            it.rideFlowStep,
                            it.richState!!.currentRide!!,
                            it.richState.waitingSettings,
                            store.state.map { it.waitingTimeInfos }
                        ), mainScheduler, trackingManager
                    )
                is ConfirmRiderCall -> {
                    // Throws unless the current ride has a passenger phone; a missing booking flag
                    // counts as false.
                    CallRiderCommand(
                        rideCoordinator, it.rideFlowStep,
                        it.richState!!.currentRide?.passenger?.phone!!,
                        it.richState.currentRide?.isBooking ?: false,
                        trackingManager
                    )
                }
                is CallRider -> RideTrackingCommand(trackingManager, CallTappedEvent)
                is CancelRiderCall -> RideTrackingCommand(trackingManager, CancelCallTappedEvent)
                is StartNavigation ->
                    StartNavigationCommand(newState.navigationButton.location, rideCoordinator,
                        mainScheduler)
                is ConfirmSwitchToVariableRide -> SwitchToVariableRideCommand(
                    repository,
                    it.richState!!.currentRide!!.id
                    ,
                    trackingManager
                )
                is SwitchToVariableRide -> RideTrackingCommand(
                    trackingManager, SwitchFlexibleRideTappedEvent)
                is RideStartWaitingRequestSucceeded -> WaitForStateCommand(
                    driverStateManager, DriverStateManager.stateChangedTo(State.WAITING), mainScheduler
                )
                is RideClientPickedUpRequestSucceeded -> WaitForStateCommand(
                    driverStateManager, DriverStateManager.stateChangedTo(State.RIDE),mainScheduler
                )
                is RideEndRequestSucceeded -> NavigateCommand(rideCoordinator,
                    NavigateCommand.NavDestinations.RideSummary(it.richState!!.currentRide!!.id),
                    mainScheduler
                )
                is SwitchToVariableSucceeded -> WaitForStateCommand(
                    driverStateManager,
                    { richState -> richState.currentRide?.isVariable == true },
                    mainScheduler,
                    SwitchToVariableWaited
                )
                is SwitchToVariableFailed ->
                    TrackSwitchToVariableErrors(trackingManager, action.error, mainScheduler)
                is SearchNewWaypointAddress,
                is SwitchToVariableWaited -> NavigateCommand(
                    rideCoordinator,
                    NavigateCommand.NavDestinations.SearchAddress(
                        it.variableRideDestination != null,
                        variableRideNewAddress
                    ),
                    mainScheduler,
                    trackingManager
                )
                is BottomSheetDragged -> HideTooltipCommand(devicePreferencesManager)
                is RecenterOnMap -> RideTrackingCommand(trackingManager, LocalizationTappedEvent)
                else -> NoCommand
            }

            Pair(newState, command)
        }

    private val stateChanged: Observable<RideViewAction>

    private val rideInRideInfo: Observable<UpdateNextRideInfo>

    /**
     * Both streams share distinctRichState, which passes a rich state only when its next waypoint
     * or its state differs from the last one passed.
     */
    init {
        val distinctRichState = driverStateManager.
                currentFullRichState.distinctUntilChanged(
                    { prev, curr ->
                        curr.getNextWaypoint() == prev.getNextWaypoint() && curr.state == prev.state })

        // Only in-ride states reach the mapping; RIDE_WITH_OFFER shares the RIDE step, and any
        // other in-ride state throws, which ends this stream with an error.
        stateChanged = distinctRichState
            .filter { it.state.isInRide() }
            .map<RideViewAction> {richState -> when (richState.state) {
                State.MEET_UP -> UpdateRideInfos(RideFlowStep.MEETUP, richState)
                State.WAITING -> UpdateRideInfos(RideFlowStep.WAITING, richState)
                State.RIDE, State.RIDE_WITH_OFFER -> UpdateRideInfos(RideFlowStep.RIDE, richState)
                else -> throw IllegalStateException("Unhandled state received ${richState.state}")
            }
        }

        // Dedups again on nextRide, so a nextRide change reaches the reducer only if it comes with
        // a change of next waypoint or state upstream.
        rideInRideInfo = distinctRichState
            .distinctUntilChanged { prev, curr ->
                curr.nextRide == prev.nextRide
            }
            .map { UpdateNextRideInfo(it.nextRide) }
    }

    /**
     * Only WAITING states enter; each element is read as a (previous, current) pair of waiting
     * data. The filter keeps a pair only when the waiting phase changes, and switchMap drops the
     * old ticker whenever a new phase starts.
     */
    private val waitingTimeInfos = driverStateManager
            .currentFullRichState
            .filter { it.state == State.WAITING }
            .pairWithPrevious(null)
            .map { pair ->
                Pair(
                    pair.first?.let { it.toDriverStateWaitingData() },
                    pair.second?.let { it.toDriverStateWaitingData() }
                )
            }
            .filter { (prev, curr) -> shouldWeHandleNextTimeValue(prev, curr) }
            .switchMap { (_, curr) -> handleNextTimeValue(curr) }

    /**
     * Passes MEET_UP, WAITING, or RIDE with a non-variable current ride; a RIDE with no current
     * ride fails the `== false` test. Repeats with the same instruction description and state are
     * dropped.
     */
    private val waypointInstructions = driverStateManager
        .currentFullRichState
        .filter { it.state == State.MEET_UP || it.state == State.WAITING || (it.state == State.RIDE && it.currentRide?.isVariable == false) }
        .distinctUntilChanged { prev, curr ->
            prev.currentRide?.waypointInstruction?.description == curr.currentRide?.waypointInstruction?.description && prev.state == curr.state
        }
        .map { UpdateWaypointInstruction(it.currentRide?.waypointInstruction) }

    /**
     * All inputs become ViewActions on one stream; the doOnNext tracking calls fire as each click
     * arrives, before the reducer sees the resulting action.
     */
    private val action  = Observable.mergeArray<ViewAction>(
        nextStepClicked.map { NextRideStep },
        positionInteractor.positions.toObservable().map { UpdateDriverPosition(it) },
        drawerViewActions,
        driverStateManager.isLoading.map { if (it) StateIsLoading else StateStopLoading },
        confirmCustomerCall.map { ConfirmRiderCall },
        refuseCustomerCall.map { CancelRiderCall },
        recenterOnMap.map { RecenterOnMap },
        stateChanged,
        startNavigationClicked.doOnNext {
            // True is logged as an automatic launch, false as a driver tap; both then become the
            // same StartNavigation action.
            if (it) trackingManager.event(AutoNavigationLaunchedEvent)
            else trackingManager.event(NavigationTappedEvent)
        }.map { StartNavigation },
        disableNavigationAutoClicked.doOnNext {
            // Only a true value is tracked; every value still becomes DisableNavigationAuto.
            if (it) trackingManager.event(CancelNavigationTappedEvent)
        }.map { DisableNavigationAuto },
        confirmSwitchToVariableRide.map { ConfirmSwitchToVariableRide },
        refuseSwitchToVariableRide.map { RefuseSwitchToVariableRide },
        waitingTimeInfos.map { UpdateWaitingStateInfos(it) },
        variableRideNewAddress.map { VariableRideNewAddress(it) },
        rideInRideInfo,
        waypointInstructions,
        bottomSheetDragged.map { BottomSheetDragged }
    )

    /**
     * A positive booking wait wins over the elapsed time. Otherwise, with maxChargedSeconds 300:
     * elapsed 120 gives WAITING, elapsed 300 or more gives WAITING_IS_OVER, and a negative elapsed
     * (server time before the start) gives BEFORE_WAITING.
     */
    private fun getCurrentWaitingType(
        elapsedSeconds: Long,
        maxChargedSeconds: Long,
        bookingWaitingTime: Long
    ): WaitingStepType =
        if (bookingWaitingTime > 0) WaitingStepType.BEFORE_BOOKING_WAIT
        else if (0L <= elapsedSeconds && elapsedSeconds < maxChargedSeconds) WaitingStepType.WAITING
        else if (elapsedSeconds >= maxChargedSeconds) WaitingStepType.WAITING_IS_OVER
        else WaitingStepType.BEFORE_WAITING

    /**
     * Declared after `action` and `reducer` so both are already set when the store is built.
     */
    private val nucleus = Store(
        initialState,
        action,
        reducer
    )

    /**
     * Elapsed comes from serverTime minus atStart and the upper bound from maxChargedTime, each
     * passed through the shared conversion helpers before classification.
     */
    private fun getCurrentWaitingTypeForGivenState(waitingTimeInfos: DriverStateWaitingData): WaitingStepType =
        getCurrentWaitingType(
            milliToSeconds(waitingTimeInfos.serverTime - waitingTimeInfos.atStart),
            minToSeconds(waitingTimeInfos.maxChargedTime),
            waitingTimeInfos.bookingWaitingTime
        )

    /**
     * The swipe event is tracked on every NextRideStep, even when no request is started.
     */
    private fun onNextRideStepActionStartCommand(
        state: RideFlowState,
        currentCommand: Command,
        manager: TrackingManager
    ): Command {
        manager.event(SwipeCompletedEvent)
        val rideId = state.richState?.currentRide?.id
        // This is the state before the action, so a second swipe while an earlier request is still
        // Loading, or a state without a current ride, keeps the received command instead of
        // starting another request.
        if (state.requestState == RideRequestState.Loading || rideId == null) {
            return currentCommand
        }
        // Each step maps to the request that leaves it; ending the ride also sends the last known
        // position.
        return when (state.rideFlowStep) {
            RideFlowStep.MEETUP -> StartWaitingRideCommand(repository, rideId)
            RideFlowStep.WAITING -> ClientPickedUpRideCommand(repository, rideId)
            RideFlowStep.RIDE -> EndRideCommand(repository, rideId, state.lastPosition)
        }
    }

    /**
     * Each waiting phase maps to its own observable; ticking phases use Observable.interval, which
     * by default runs on RxJava's computation scheduler.
     */
    private fun handleNextTimeValue(curr: DriverStateWaitingData?): Observable<WaitingState> {
        if (curr == null) {
            return Observable.just(NoWaiting)
        }
        // Offset for the WAITING ticker so its count continues from the time already spent waiting
        // on the server side.
        val elapsedSeconds = milliToSeconds(curr.serverTime - curr.atStart)

        return when (getCurrentWaitingTypeForGivenState(curr)) {
            // Emits the fixed booking wait together with the raw tick count, which starts at 0 one
            // second after subscription.
            WaitingStepType.BEFORE_BOOKING_WAIT -> Observable.interval(
                1, TimeUnit.SECONDS
            ).map { elapsed -> BeforeBookingWaiting(curr.bookingWaitingTime, elapsed) }
            // With 40 seconds already elapsed, the first tick (value 0, after one second) emits
            // Waiting with 40, then 41, and so on.
            WaitingStepType.WAITING -> Observable.interval(1, TimeUnit.SECONDS)
                .map { elapsed ->
                    Waiting(
                        elapsed + elapsedSeconds,
                        curr.minChargedTime,
                        curr.maxChargedTime
                    )
                }
            // Terminal phases emit one value and no ticker.
            WaitingStepType.WAITING_IS_OVER -> Observable.just(WaitingIsOver)
            WaitingStepType.BEFORE_WAITING -> Observable.just(BeforeWaiting)
        }
    }


    /**
     * The next value (curr) is handled only when it is present and either
     * there is no previous value or its waiting type differs from the previous one.
     * */
    private fun shouldWeHandleNextTimeValue(
        prev: DriverStateWaitingData?,
        curr: DriverStateWaitingData?
    ): Boolean = when {
        // Both values missing yields false.
        !(prev != null || curr != null) -> false
        // ensure nextDriverStateWaitingData is not null , to be able to create current Waiting Type
        curr == null -> false
        // The first waiting data after entering the filter always starts a phase.
        prev == null -> true

        // Same phase as before yields false, so a running ticker is not restarted; for example
        // WAITING followed by WAITING_IS_OVER yields true.
        getCurrentWaitingTypeForGivenState(curr) !=
                getCurrentWaitingTypeForGivenState(prev) -> true
        else -> false
    }

    /**
     * Declared before zoomToPoints, which reads it during initialization.
     */
    override val state: Observable<RideFlowState> = nucleus.state
    /**
     * withLatestFrom emits on each recenter only after both state and position have produced a
     * value; earlier clicks yield nothing.
     */
    override val zoomToPoints: Observable<List<Coordinates>> = recenterOnMap.withLatestFrom(
        state,
        positionInteractor.positions.toObservable()
    ).map {
        // Lists the driver position, the next waypoint and the next ride's pickup in that order,
        // drops the null ones, and the filter then drops the click when none remain.
        listOfNotNull(it.third, it.second.nextWaypoint?.coordinates, it.second.nextRide?.from?.coordinates)
    }.filter { it.isNotEmpty() }

    /**
     * Stops the store built in this class.
     */
    override fun clear() {
        nucleus.stop()
    }

}
