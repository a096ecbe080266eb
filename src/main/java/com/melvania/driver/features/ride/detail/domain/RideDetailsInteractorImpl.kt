/*
 * Wires the ride details screen inputs into a Store. Each input subject is mapped to an action and
 * merged into one stream, the reducer turns navigation actions into NavigateCommand instances, and
 * the store's state is exposed as state. Dismissal bypasses the store and calls dismissCallback
 * directly. Callers call clear when done to release both.
 */
package com.melvania.driver.features.ride.detail.domain

import com.melvania.driver.core.model.Location
import com.melvania.driver.core.model.Ride
import com.melvania.driver.features.ride.detail.RideDetailsCoordinator
import com.melvania.driver.features.ride.ride.domain.ConfirmRiderCall
import com.melvania.driver.features.ride.ride.domain.RideFlowStep
import com.melvania.driver.utility.tracking.TrackingManager

import com.torvelix.nucleus.Action
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.ExternalAction
import com.torvelix.nucleus.Store

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

class RideDetailsInteractorImpl(currentRide: Ride,
                                rideDetailsCoordinator: RideDetailsCoordinator,
                                dismissCallback: () -> Unit,
                                rideFlowStep: RideFlowStep,
                                location: Location?, trackingManager: TrackingManager) : RideDetailsInteractor {

    /**
     * Actions from the details list, such as DisplayRidePriceDetails, reach the store unmapped.
     */
    override val detailsListActions: PublishSubject<ExternalAction> = PublishSubject.create()

    /**
     * Clears the store and disposes the dismissScreen subscription, after which dismissScreen
     * emissions no longer reach dismissCallback.
     */
    override fun clear() {
        nucleus.clear()
        compositeDisposable.dispose()
    }

    override val dismissScreen: PublishSubject<Unit> = PublishSubject.create()
    val callRider: PublishSubject<Unit> = PublishSubject.create()
    override val showOrderConfirmation: PublishSubject<Unit> = PublishSubject.create()

    override val state: Observable<RideDetailsState>
    // Turns navigation actions into navigation commands; the state itself is left unchanged
    private val reducer: (Store<RideDetailsState>, Pair<RideDetailsState, Command>, Action) -> Pair<RideDetailsState, Command> =
            { store, pair, action ->
                var (state, command) = pair
                when {
                    // Actions not matched below, including ConfirmRiderCall, leave both state and
                    // command as they came in.
                    action == ShowOrderConfirmation -> {
                        command = NavigateCommand(rideDetailsCoordinator, NavigateCommand.NavDestinations.OrderForm, trackingManager)
                    }
                    action == DisplayRidePriceDetails -> {
                        // Requires the current ride to have priceInfo; with null the !! throws
                        // inside the reducer.
                        command = NavigateCommand(rideDetailsCoordinator, NavigateCommand.NavDestinations.RidePriceDetails(state.currentRide.priceInfo!!),trackingManager)
                    }
                }
                Pair(state, command)
            }

    private val compositeDisposable = CompositeDisposable()
    private val nucleus: Store<RideDetailsState>
    /**
     * Each callRider emission becomes ConfirmRiderCall and each showOrderConfirmation emission
     * becomes ShowOrderConfirmation, while list actions pass through as is.
     */
    private val actions: Observable<ExternalAction> = Observable.merge(
            showOrderConfirmation.map { ShowOrderConfirmation },
            callRider.map { ConfirmRiderCall },
            detailsListActions)

    init {
        // This runs after actions and reducer are initialized. Moving the init block above them
        // would pass uninitialized values to Store.
        nucleus = Store(RideDetailsState(currentRide, rideFlowStep, location), actions, reducer)
        state = nucleus.state
        // The subscription is kept in compositeDisposable so that clear can stop it.
        compositeDisposable += dismissScreen.subscribe { dismissCallback() }
    }
}
