/*
 * Runs the ride cancellation flow as a store. Taps pushed into the subjects, together with the
 * waitingState stream, are merged into actions. One reducer turns each action into both the next
 * RideCancelState and the next Command, and both are computed from the state before the action.
 * State moves between choosing a reason and confirming it. A no-show picked before waiting ends
 * keeps the reason list and shows a waiting restriction instead. Field order matters here because
 * initializers run top to bottom.
 */
package com.melvania.driver.features.ride.cancel.domain

import com.melvania.driver.core.model.AppConfiguration
import com.melvania.driver.core.model.Ride
import com.melvania.driver.features.ride.cancel.RideCancelCoordinator
import com.melvania.driver.features.ride.ride.data.RideCancelReasons
import com.melvania.driver.features.ride.ride.data.RideRepository
import com.melvania.driver.features.ride.ride.domain.WaitingIsOver
import com.melvania.driver.features.ride.ride.domain.WaitingState
import com.melvania.driver.utility.tracking.TrackingManager

import com.torvelix.nucleus.Action
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.ExternalAction
import com.torvelix.nucleus.Store

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

class RideCancelInteractorImpl(
        private val rideState: RideCancelInteractor.RideState,
        private val ride: Ride,
        private val appConfig: AppConfiguration,
        private val rideRepository: RideRepository,
        private val rideCancelCoordinator: RideCancelCoordinator,
        private val dismissCallback: () -> Unit,
        waitingState: Observable<WaitingState>,
        private val trackingManager: TrackingManager
) : RideCancelInteractor {

    /**
     * These subjects are declared before actions and nucleus because Kotlin runs property
     * initializers in order, and mergeArray would otherwise receive null sources.
     */
    override val ackWaitingRestriction: PublishSubject<Unit> = PublishSubject.create<Unit>()
    override val confirmCancellation: PublishSubject<Unit> = PublishSubject.create<Unit>()
    override val undoRideCancelConfirmation: PublishSubject<Unit> = PublishSubject.create<Unit>()
    override val detachCancellation: PublishSubject<Unit> = PublishSubject.create<Unit>()
    override val errorAck: PublishSubject<Unit> = PublishSubject.create<Unit>()
    override val setCancelReason: PublishSubject<ExternalAction> = PublishSubject.create<ExternalAction>()

    /**
     * The store argument is ignored. reduceCommands gets the previous state, not the reduced one,
     * so ConfirmCancelation still sees the ConfirmCancelReason that holds the chosen reason.
     */
    private val reducer: (Store<RideCancelState>, Pair<RideCancelState, Command>, Action) -> Pair<RideCancelState, Command> = { _, (state, command), action ->
        state.reduceState(action) to command.reduceCommands(action, state)
    }

    /**
     * Each input signal is mapped to its action object. setCancelReason passes its ExternalAction
     * through unchanged, and every WaitingState emission becomes IsWaitingOver, which is true only
     * for WaitingIsOver.
     */
    private val actions = Observable.mergeArray(
            errorAck.map { AckCancellationFailure },
            confirmCancellation.map { ConfirmCancelation },
            undoRideCancelConfirmation.map { UndoRideConfirmation },
            detachCancellation.map { CloseCancelFeature },
            setCancelReason,
            ackWaitingRestriction.map { AckWaitingRestriction },
            waitingState.map { IsWaitingOver(it is WaitingIsOver) }
    )

    /**
     * The flow starts on the reason list with no restriction shown, and waiting counts as not over
     * until waitingState reports otherwise.
     */
    private val nucleus = Store<RideCancelState>(
            initialState = RideCancelState.SelectCancelReason(
                    cancelReasons = createRideCancelReasonsList(),
                    waitingRestriction = WaitingRestriction.Idle,
                    isWaitingOver = false
            ),
            reducer = reducer,
            actionSource = actions
    )

    override val state = nucleus.state

    override fun clear() = nucleus.clear()

    /**
     * Builds the reasons offered for the current ride phase. Waiting always offers ClientNoShow
     * carrying maxWaitingTime, plus ClientUnfit when the ride enables refusal or the config does
     * not allow hiding it. Meetup offers ClientRequest only when it is configured visible, then
     * ForceMajeure. Example: a Meetup ride with isCancelByRiderVisible false gets just
     * [ForceMajeure].
     */
    private fun createRideCancelReasonsList() : List<RideCancelReasons> {

        val cancelReasons = ArrayList<RideCancelReasons>()

        when (rideState) {
            is RideCancelInteractor.RideState.Waiting -> {
                with(rideState) {
                   cancelReasons.add(RideCancelReasons.ClientNoShow(maxWaitingTime))
                   if (ride.isRefuseRideEnabled || !appConfig.refuseRideHideable) {
                       cancelReasons.add(RideCancelReasons.ClientUnfit)
                   }
               }
            }
            is RideCancelInteractor.RideState.Meetup -> {
                if (appConfig.isCancelByRiderVisible) {
                    cancelReasons.add(RideCancelReasons.ClientRequest)
                }
                cancelReasons.add(RideCancelReasons.ForceMajeure)
            }
        }

        return cancelReasons
    }

    /**
     * Both state variants carry isWaitingOver, so the reducers can read it whichever screen is
     * active.
     */
    private fun RideCancelState.getWaitingStatusFromState() : Boolean = when(this) {
        is RideCancelState.SelectCancelReason -> this.isWaitingOver
        is RideCancelState.ConfirmCancelReason -> this.isWaitingOver
    }

    // A no-show reported while still waiting, before the waiting time is over.
    private fun isReasonClientNoShowTooEarly(
            reason: RideCancelReasons,
            isWaitingOver: Boolean
    ) = reason is RideCancelReasons.ClientNoShow && rideState is RideCancelInteractor.RideState.Waiting && !isWaitingOver

    /**
     * Turns a shown failure back into Idle. It has no effect outside the confirm state.
     */
    private fun RideCancelState.reduceAckCancellationFailureState(): RideCancelState = when (this) {
        is RideCancelState.ConfirmCancelReason -> this.copy(cancelRequestState = CancelRequestState.Idle)
        else -> this
    }
    /**
     * Request results only update the confirm state. In SelectCancelReason they leave the state as
     * it is.
     */
    private fun RideCancelState.reduceCancelRideRequestFailedState(action: CancelRideRequestFailed): RideCancelState = when (this) {
        is RideCancelState.ConfirmCancelReason -> this.copy(cancelRequestState = CancelRequestState.Failure(action.error))
        else -> this
    }

    private fun RideCancelState.reduceCancelRideRequestSucceededState(): RideCancelState = when (this) {
        is RideCancelState.ConfirmCancelReason -> this.copy(cancelRequestState = CancelRequestState.Success)
        else -> this
    }

    /**
     * Chooses the side effect for an action. Actions that need no effect keep the current command.
     */
    private fun Command.reduceCommands(
            action: Action,
            state: RideCancelState
    ): Command = when (action) {
        // Builds the cancel request from the reason held in the previous state, which is the
        // confirm state.
        ConfirmCancelation -> with(state as RideCancelState.ConfirmCancelReason) {
            CancelRideCommand(
                    repository = rideRepository,
                    cancelReason = cancelReason,
                    rideId = ride.id,
                    trackingManager = trackingManager
            )
        }
        is SetCancelReason ->
            when(isReasonClientNoShowTooEarly(action.reason, state.getWaitingStatusFromState())) {
                // A too-early no-show emits no navigation, because the state reducer shows the
                // waiting restriction instead.
                true -> this
                false ->
                    NavigateToCancelRideReasonCommand(
                            coordinator = rideCancelCoordinator,
                            cancelReason = action.reason,
                            trackingManager = trackingManager
                    )
            }

        // Back and close share one command. detachConfirmation records whether the previous state
        // was the confirm step.
        UndoRideConfirmation, CloseCancelFeature -> HandleBackNavigation(
                rideCancelCoordinator = rideCancelCoordinator,
                dismissCallback = dismissCallback,
                detachConfirmation = state is RideCancelState.ConfirmCancelReason
        )

        else -> this
    }

    /**
     * Marks the request as Pending. Outside the confirm state this does nothing.
     */
    private fun RideCancelState.reduceConfirmCancelationState(): RideCancelState = when (this) {
        is RideCancelState.ConfirmCancelReason -> this.copy(cancelRequestState = CancelRequestState.Pending)
        else -> this
    }

    private fun reduceSetCancelReasonState(
            action: SetCancelReason,
            isWaitingOver: Boolean
    ): RideCancelState {
        // Example: for a Waiting ride with isWaitingOver false, picking ClientNoShow yields true,
        // so the list is rebuilt with WaitingRestriction.Show(maxWaitingTime). Once waitingState
        // emits WaitingIsOver, the same pick moves to ConfirmCancelReason.
        return when (isReasonClientNoShowTooEarly(action.reason, isWaitingOver)) {
            false -> {
                RideCancelState.ConfirmCancelReason(
                        cancelReason = action.reason,
                        cancelRequestState = CancelRequestState.Idle,
                        isWaitingOver = isWaitingOver
                )
            }
            // This cast cannot fail, because the too-early check already required a Waiting ride
            // state.
            true -> RideCancelState.SelectCancelReason(
                    cancelReasons = createRideCancelReasonsList(),
                    waitingRestriction = WaitingRestriction.Show((rideState as RideCancelInteractor.RideState.Waiting).maxWaitingTime),
                    isWaitingOver = isWaitingOver
            )
        }
    }

    private fun RideCancelState.reduceState(
            action: Action
    ): RideCancelState = when (action) {
        is SetCancelReason -> reduceSetCancelReasonState(action, getWaitingStatusFromState())
        ConfirmCancelation -> reduceConfirmCancelationState()
        CancelRideRequestSucceeded -> reduceCancelRideRequestSucceededState()
        is CancelRideRequestFailed -> reduceCancelRideRequestFailedState(action)

        // Undo and acknowledging the restriction both return to a freshly built list with the
        // restriction hidden, and they keep the current waiting flag.
        UndoRideConfirmation,
        AckWaitingRestriction -> RideCancelState.SelectCancelReason(
                cancelReasons = createRideCancelReasonsList(),
                waitingRestriction = WaitingRestriction.Idle,
                isWaitingOver = getWaitingStatusFromState()
        )

        AckCancellationFailure -> reduceAckCancellationFailureState()

        is IsWaitingOver -> reduceWaitingIsOver(isOver = action.isOver)

        else -> this
    }

    /**
     * Only the flag changes, so a waiting-over event that arrives during confirmation keeps the
     * chosen reason and the request state.
     */
    private fun RideCancelState.reduceWaitingIsOver(isOver: Boolean): RideCancelState = when (this) {
        is RideCancelState.SelectCancelReason -> this.copy(isWaitingOver = isOver)
        is RideCancelState.ConfirmCancelReason -> this.copy(isWaitingOver = isOver)
    }
}
