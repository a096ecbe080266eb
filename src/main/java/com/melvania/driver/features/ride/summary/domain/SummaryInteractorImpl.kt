/*
 * Runs the ride summary as a Nucleus store over RideSummaryState: a fixed action stream starts
 * with RecoverRideSummary, and the reducer turns each action into the next state plus a command.
 * Loading the price goes through GetRideSummaryById, the later wait uses WaitForStateCommand on
 * the driver state, and DismissRideSummary leads to DismissRideSummaryCmd, which signals
 * summaryEnded. Views read state and push back presses into dismissSummary.
 */
package com.melvania.driver.features.ride.summary.domain

import com.melvania.driver.core.model.State
import com.melvania.driver.features.ride.ride.domain.WaitForStateCommand
import com.melvania.driver.features.ride.summary.data.SummaryRepository
import com.melvania.driver.service.driver_state.DriverStateManager
import com.torvelix.nucleus.Action
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.Commands
import com.torvelix.nucleus.ExternalAction
import com.torvelix.nucleus.Store as Nucleus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SummaryInteractorImpl(
        rideId: String,
        summaryRepository: SummaryRepository,
        driverStateManager: DriverStateManager,
        ioScheduler: Scheduler,
        summaryEnded: Observer<Unit>
) : SummaryInteractor {

    private val nucleus: Nucleus<RideSummaryState>

    /**
     * Back presses and other dismiss requests enter here; being a PublishSubject, it passes on
     * only values sent after the action stream has subscribed.
     */
    override val dismissSummary = PublishSubject.create<Unit>()

    /**
     * The store argument is ignored. Only UpdateRideSummary changes state, by copying its price
     * into summary, and every other action keeps the state as it is. RecoverRideSummary builds its
     * command from the constructor's rideId, not from the action's field.
     */
    private val reducer: (Nucleus<RideSummaryState>, Pair<RideSummaryState, Command>, Action) -> Pair<RideSummaryState, Command> =
            { _, acc, action ->
                Pair(
                        when (action) {
                            is UpdateRideSummary -> acc.first.copy(summary = action.price)
                            else -> acc.first
                        },
                        when (action) {
                            is RecoverRideSummary -> GetRideSummaryById(rideId, summaryRepository)
                            // The predicate passes once the driver is neither in RIDE nor
                            // RIDE_WITH_OFFER; DismissRideSummary is handed to the command
                            // alongside the scheduler.
                            WaitForStateDifferentOfRide -> WaitForStateCommand(driverStateManager, { it.state != State.RIDE && it.state != State.RIDE_WITH_OFFER },
                                    ioScheduler, DismissRideSummary)
                            DismissRideSummary -> DismissRideSummaryCmd(summaryEnded)
                            else -> Commands.NONE
                        }
                )
            }

    init {

        // The price loads at once, then after 10 s, or at once when the driver dismisses the
        // summary, whichever comes first, a wait for a non-ride state begins.
        val dismissAction = Observable.timer(10, TimeUnit.SECONDS)
                .ambWith(dismissSummary.map { 1L })
                .map { WaitForStateDifferentOfRide }
                .cast(ExternalAction::class.java)
                .startWith(RecoverRideSummary(rideId))
        val initialState = RideSummaryState()
        nucleus = Nucleus(initialState, dismissAction, reducer)
    }

    /**
     * Must stay below init, since nucleus is only assigned there and this initializer reads it.
     */
    override val state = nucleus.observeState()

    override fun clear() = nucleus.clear()

}
