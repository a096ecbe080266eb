/*
 * Drives the driver home screen by turning ride endings, driver-state updates, notification
 * streams and view actions into actions for a nucleus Store. The reducer picks a command for each
 * action, mostly coordinator calls run on the main scheduler, and changes state only for
 * NewNotificationsToDisplay and PreviousRideNotificationToDisplay. Navigation driven by driver
 * state starts only after the view emits StartListeningDriverState. Calling clear() hands teardown
 * to the store.
 */
package com.melvania.driver.features.ride.home.domain

import com.melvania.driver.core.model.State
import com.melvania.driver.core.provider.context.UserPreferencesManager
import com.melvania.driver.features.notifications.Notification
import com.melvania.driver.features.notifications.NotificationAcknowledgeRepository
import com.melvania.driver.features.offer.OfferCoordinator
import com.melvania.driver.features.ride.home.HomeCoordinator
import com.melvania.driver.features.ride.home.presentation.DismissRideSummary
import com.melvania.driver.features.ride.home.presentation.DoNotHandleState
import com.melvania.driver.features.ride.home.presentation.ShowInRideOfferFlow
import com.melvania.driver.features.ride.home.presentation.ShowLegacyHomeFlow
import com.melvania.driver.features.ride.home.presentation.ShowOfferFlow
import com.melvania.driver.features.ride.home.presentation.ShowPaymentFlow
import com.melvania.driver.features.ride.home.presentation.ShowRideFlow
import com.melvania.driver.features.ride.home.presentation.ShowRideSummary
import com.melvania.driver.features.ride.home.presentation.StartListeningDriverState
import com.melvania.driver.features.ride.ride.RideCoordinator
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.service.driver_state.DriverStatePoller

import com.torvelix.nucleus.Action
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.ExternalAction as ViewAction
import com.torvelix.nucleus.NoCommand as EmptyCommand
import com.torvelix.nucleus.Store

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

/**
 * driverStateManager, acknowledgeRepository and ioScheduler are plain constructor parameters, so
 * they can be used only in property initializers and init, which is where the streams and the
 * reducer lambda capture them.
 */
class HomeInteractorImpl(
        private val coordinator: HomeCoordinator,
        driverStateManager: DriverStateManager,
        private val driverStatePoller: DriverStatePoller,
        private val mainScheduler: Scheduler,
        acknowledgeRepository: NotificationAcknowledgeRepository,
        private val sharedPreferencesManager: UserPreferencesManager,
        ioScheduler: Scheduler
) : HomeInteractor {

    /**
     * Each emission becomes DismissRideSummary, which restarts the poller and removes the summary
     * screen.
     */
    override val rideSummaryEnded: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Carries the ended ride's id, which becomes ShowRideSummary(id). Because this subject is
     * merged into switchDriverStates, its emissions are also ignored until
     * StartListeningDriverState arrives.
     */
    override val rideEnded: PublishSubject<String> = PublishSubject.create()
    /**
     * Feeds the store directly and also gates delayedDriverState. Being a PublishSubject, it drops
     * anything emitted before the store subscribes.
     */
    override val viewActions: PublishSubject<ViewAction> = PublishSubject.create()
    /**
     * Each notification id becomes an AcknowledgeNotification action, which the reducer turns into
     * an AcknowledgeNotificationCommand.
     */
    override val acknowledgeNotification: PublishSubject<String> = PublishSubject.create()

    /**
     * Consecutive equal full states are skipped. A null notification list becomes an empty list,
     * so ReceivedNotifications always carries a list.
     */
    private val notifications: Observable<List<Notification>> = driverStateManager.currentFullRichState
            .distinctUntilChanged()
            .map { it.notifications ?: emptyList() }
    /**
     * Each distinct full state yields one ReceivedPreviousRide action for the reducer.
     */
    private val previousRide: Observable<PreviousRideNotification> = driverStateManager.currentFullRichState
            .distinctUntilChanged()
            .map { toPreviousRideNotification(it) }

    /**
     * Takes the previous (state, command) pair, ignoring the old command, and returns the next
     * pair. The command and the new state come from two independent whens, so most actions give a
     * command while leaving state as it was.
     */
    private val reducer: Store<HomeState>.(Pair<HomeState, Command>, Action) -> Pair<HomeState, Command> =
            { (state, _), action ->
                val command: Command = when (action) {
                    is ShowRideSummary -> doOnAction(scheduler = mainScheduler) {
                        // Polling stops before the ride is swapped for its summary, and
                        // DismissRideSummary starts it again, so these two actions must stay
                        // paired.
                        driverStatePoller.stop()
                        coordinator.detachRide()
                        coordinator.attachRideSummary(action.rideId)
                    }
                    is DismissRideSummary -> doOnAction(scheduler = mainScheduler) {
                        driverStatePoller.start()
                        coordinator.detachRideSummary()
                    }
                    // The payment screen lives in the legacy home, so PAYMENT goes back there too.
                    is ShowLegacyHomeFlow, is ShowPaymentFlow -> doOnAction(scheduler = mainScheduler) {
                        coordinator.launchLegacyHome()
                    }
                    is ShowRideFlow -> doOnAction(scheduler = mainScheduler) {
                        // The offer coordinator is detached only if it is attached, so that the
                        // ride screen is not attached alongside an offer.
                        if (coordinator.isCoordinatorAttached(
                                        OfferCoordinator::class)) {
                            coordinator.detachOffer()
                        }
                        coordinator.attachRide()
                    }
                    is ShowOfferFlow -> doOnAction(scheduler = mainScheduler) {
                        coordinator.attachOffer(
                                fromInRide = false,
                                nextRide = action.rideOffered
                        )
                    }
                    is ShowInRideOfferFlow -> doOnAction(scheduler = mainScheduler) {
                        // This mirrors ShowRideFlow: an attached ride coordinator is removed
                        // before the offer is attached with fromInRide = true.
                        if (coordinator.isCoordinatorAttached(
                                        RideCoordinator::class)) {
                            coordinator.detachRide()
                        }
                        coordinator.attachOffer(
                                fromInRide = true,
                                nextRide = action.rideOffered
                        )
                    }
                    is AcknowledgeNotification -> AcknowledgeNotificationCommand(action.notificationId, acknowledgeRepository)
                    is ReceivedNotifications -> ProcessNotificationsCommand(
                            action.notifications,
                            state.notifications,
                            sharedPreferencesManager
                    )
                    is ReceivedPreviousRide -> ProcessPreviousRideCommand(
                            action.previousRideNotification,
                            sharedPreferencesManager,
                            ioScheduler
                    )
                    else -> EmptyCommand
                }

                val newState = when (action) {
                    is NewNotificationsToDisplay -> state.copy(notifications = action.notifications)
                    is PreviousRideNotificationToDisplay -> state.copy(previousRideNotification = action.previousRideNotification)
                    else -> state
                }

                Pair(newState, command)
            }

    /**
     * Assigned in init, which runs after the subjects, streams and reducer above are initialized.
     * Moving those declarations below init would leave them null when the store is built.
     */
    private val nucleus: Store<HomeState>

    override val state: Observable<HomeState>

    init {
        // The comparator compares only the state field. So OFFER followed by OFFER with a
        // different nextRide emits nothing, and each flow action fires once per state change.
        val switchDriverStates = Observable.merge(
                rideEnded
                        .map<ViewAction> { ShowRideSummary(it) },
                driverStateManager.currentFullRichState
                        .distinctUntilChanged { past, present -> present.state == past.state }
                        .map<ViewAction> { next ->
                            when (next.state) {
                                // All states not listed map to DoNotHandleState, which falls to
                                // EmptyCommand in the reducer.
                                State.UNAVAILABLE, State.AVAILABLE -> ShowLegacyHomeFlow
                                State.OFFER -> ShowOfferFlow(next.nextRide!!)
                                State.RIDE_WITH_OFFER -> ShowInRideOfferFlow(next.nextRide!!)
                                State.MEET_UP,
                                State.WAITING,
                                State.RIDE -> ShowRideFlow
                                State.PAYMENT -> ShowPaymentFlow
                                else -> DoNotHandleState
                            }
                        }
        )

        // Driver state changes are only followed once the view asks to start listening
        val delayedDriverState = viewActions
                .filter { it is StartListeningDriverState }
                .switchMap { switchDriverStates }
                .distinctUntilChanged()

        // The store starts from an empty notification list and no previous ride. viewActions is
        // merged raw, so StartListeningDriverState also reaches the reducer, where it yields
        // EmptyCommand.
        nucleus = Store(
                Observable
                        .just(HomeState(notifications = emptyList(), previousRideNotification = null)),
                Observable
                        .mergeArray(
                                rideSummaryEnded
                                        .map<Action> { DismissRideSummary },
                                delayedDriverState,
                                notifications
                                        .map { ReceivedNotifications(it) },
                                acknowledgeNotification
                                        .map { AcknowledgeNotification(it) },
                                previousRide
                                        .map { ReceivedPreviousRide(it) },
                                viewActions
                        ),
                reducer
        )
        // Exposes the store's state stream, so subscribers see each HomeState the reducer returns.
        state = nucleus.state
    }

    override fun clear() {
        // Teardown is delegated entirely to the store. The subjects above are not completed here.
        nucleus.clear()
    }
}
