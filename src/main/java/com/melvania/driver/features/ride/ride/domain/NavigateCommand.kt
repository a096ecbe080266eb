/*
 * Turns one chosen navigation destination into a single RideCoordinator call and wraps it as a
 * Command. execute defers the work into Single.fromCallable subscribed on mainScheduler, so
 * nothing happens until subscription, and the coordinator is then called on that scheduler. Each
 * NavDestinations variant carries exactly the data its coordinator method takes. When a
 * TrackingManager is supplied, the matching tracking event is sent before the screen is attached.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.core.model.Location
import com.melvania.driver.core.model.Ride
import com.melvania.driver.core.model.WaitingSettings
import com.melvania.driver.features.ride.home.domain.DoNothing
import com.melvania.driver.features.ride.ride.RideCoordinator
import com.melvania.driver.utility.tracking.ModifyAddressTappedEvent
import com.melvania.driver.utility.tracking.RideCancelTappedEvent
import com.melvania.driver.utility.tracking.RideDetailsTappedEvent
import com.melvania.driver.utility.tracking.SetNewAddressTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.Single

class NavigateCommand(
    private val rideCoordinator: RideCoordinator,
    private val destination: NavDestinations,
    private val mainScheduler: Scheduler,
    private val trackingManager: TrackingManager? = null
) : Command {

    /**
     * The callable runs again on every subscription, so subscribing twice repeats both the
     * tracking event and the navigation.
     */
    override fun execute(): Single<InternalAction> {
        return Single
            .fromCallable {

                // This is a statement, not an expression, yet it still covers all four sealed
                // subclasses; RideSummary is the only branch with no tracking event.
                when (destination) {
                    is NavDestinations.RideDetails -> {

                        trackingManager?.event(RideDetailsTappedEvent)

                        rideCoordinator.attachRideDetails(
                            destination.currentRide,
                            destination.rideFlowStep,
                            destination.variableRideDestination
                        )
                    }

                    is NavDestinations.CancelRide ->
                    {

                        trackingManager?.event(RideCancelTappedEvent)

                        launchCancelRide(destination)
                    }

                    is NavDestinations.SearchAddress -> {
                        launchSearchAddress(destination)
                    }

                    is NavDestinations.RideSummary -> rideCoordinator.switchToRideSummary(
                        destination.rideId
                    )

                }

                // The navigation is the only effect; DoNothing is cast so the Single's element
                // type matches Command's InternalAction.
                DoNothing as InternalAction

            }.subscribeOn(mainScheduler)
    }

    private fun launchSearchAddress(destination: NavDestinations.SearchAddress) {

        // The tracking event tells editing an existing address apart from setting a new one, and
        // it is sent even when no observer is given.
        if (destination.hasACurrentAddress) {
            trackingManager?.event(ModifyAddressTappedEvent)
        } else {
            trackingManager?.event(SetNewAddressTappedEvent)
        }

        // With a null observer, only the tracking event is sent and no search screen is attached.
        destination.variableRideNewDestination?.let {
            rideCoordinator.attachSearchAddress(it)
        }

    }

    private fun launchCancelRide(cancelRide: NavDestinations.CancelRide) {

        rideCoordinator.attachRideCancel(
            cancelRide.rideFlowStep,
            cancelRide.currentRide,
            cancelRide.waitingState,
            cancelRide.waitingSettings
        )

    }

    /**
     * Sealed, so the when in execute must be updated whenever a destination is added.
     */
    sealed class NavDestinations {

        data class RideDetails(
            val rideFlowStep: RideFlowStep,
            val currentRide: Ride,
            val variableRideDestination: Location?
        ) : NavDestinations()

        /**
         * waitingState is a live stream handed to the cancel screen as is; waitingSettings may be
         * null.
         */
        data class CancelRide(
            val rideFlowStep: RideFlowStep,
            val currentRide: Ride,
            val waitingSettings: WaitingSettings?,
            val waitingState: Observable<WaitingState>,
        ) : NavDestinations()

        data class RideSummary(val rideId: String) : NavDestinations()

        /**
         * The observer, when present, is handed to attachSearchAddress; its type means it takes
         * Location values, and it defaults to null.
         */
        data class SearchAddress(val hasACurrentAddress: Boolean, val variableRideNewDestination: Observer<Location>? = null) : NavDestinations()
    }

}
