package com.melvania.driver.features.ride.detail.domain

import com.melvania.driver.core.model.Location
import com.melvania.driver.core.model.Ride
import com.melvania.driver.features.ride.detail.RideDetailsCoordinator
import com.melvania.driver.features.ride.ride.domain.ConfirmRiderCall
import com.melvania.driver.features.ride.ride.domain.RideFlowStep
import com.melvania.driver.utility.tracking.TrackingManager

import e.d.a.a
import e.d.a.b
import e.d.a.c
import e.d.a.f_2

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

class RideDetailsInteractorImpl(currentRide: Ride,
                                rideDetailsCoordinator: RideDetailsCoordinator,
                                dismissCallback: () -> Unit,
                                rideFlowStep: RideFlowStep,
                                location: Location?, trackingManager: TrackingManager) : RideDetailsInteractor {

    override val detailsListActions: PublishSubject<c> = PublishSubject.create()

    override fun clear() {
        nucleus.a()
        compositeDisposable.dispose()
    }

    override val dismissScreen: PublishSubject<Unit> = PublishSubject.create()
    override val callRider: PublishSubject<Unit> = PublishSubject.create()
    override val showOrderConfirmation: PublishSubject<Unit> = PublishSubject.create()

    override val state: Observable<RideDetailsState>
    // Turns navigation actions into navigation commands; the state itself is left unchanged
    private val reducer: (f_2<RideDetailsState>, Pair<RideDetailsState, b>, a) -> Pair<RideDetailsState, b> =
            { store, pair, action ->
                var (state, command) = pair
                when {
                    // Any other action, such as ConfirmRiderCall, keeps the incoming command
                    // unchanged.
                    action == ShowOrderConfirmation -> {
                        command = NavigateCommand(rideDetailsCoordinator, NavigateCommand.NavDestinations.OrderForm, trackingManager)
                    }
                    action == DisplayRidePriceDetails -> {
                        // priceInfo!! throws when the ride has no price info, so this action needs
                        // a priced ride.
                        command = NavigateCommand(rideDetailsCoordinator, NavigateCommand.NavDestinations.RidePriceDetails(state.currentRide.priceInfo!!),trackingManager)
                    }
                }
                Pair(state, command)
            }

    private val compositeDisposable = CompositeDisposable()
    private val nucleus: f_2<RideDetailsState>
    /**
     * Initializers run in declaration order, so the subjects merged here must be declared above
     * this line.
     */
    private val actions: Observable<c> = Observable.merge(
            showOrderConfirmation.map { ShowOrderConfirmation },
            callRider.map { ConfirmRiderCall },
            detailsListActions)

    init {
        // This runs after actions and reducer are initialized. Moving the init block above them
        // would pass uninitialized values to f_2.
        nucleus = f_2(RideDetailsState(currentRide, rideFlowStep, location), actions, reducer)
        state = nucleus.b()
        // Dismissal bypasses the nucleus and only invokes the callback. clear() disposes this
        // subscription.
        compositeDisposable += dismissScreen.subscribe { dismissCallback() }
    }
}
