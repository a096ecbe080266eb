/*
 * Runs a ride offer through a Nucleus store. It builds the first OfferState from the offered Ride,
 * passes view actions through a subject into the store, and reduces each action into a new state
 * plus a command. AcceptRide and RefuseRide set their request state to Loading and return a
 * command built from the repositories, the driver state manager and the tracker. RideAccepted,
 * RideRefused and the two failure actions only set Success or Failure. Callers observe state,
 * connect the view with setViewActions, and call clear to stop both the store and the
 * subscription.
 */
package com.melvania.driver.features.offer.domain

import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.core.model.Product
import com.melvania.driver.core.model.Ride
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.features.notifications.DialogManager
import com.melvania.driver.features.offer.data.OfferRepository
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.tracking.TrackingManager
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

import com.torvelix.nucleus.Action
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.NoCommand
import com.torvelix.nucleus.Store as Nucleus
import com.torvelix.nucleus.ExternalAction as ViewAction

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class OfferInteractorImpl(
    ride: Ride,
    private val rideInRide: Boolean,
    private val currentLocation: GpsCoordinates?,
    private val idleRepository: IdleStateRepository,
    private val offerRepository: OfferRepository,
    private val driverStateManager: DriverStateManager,
    private val trackingManager: TrackingManager,
    private val sessionManager: SessionManager,
    dialogManager: DialogManager,
) : OfferInteractor {

    // @formatter:off
    private var actionDisposable: Disposable? = null
    /**
     * The store's only action source; setViewActions pushes into it, so replacing the view stream
     * keeps the same store.
     */
    private val action: PublishSubject<ViewAction> = PublishSubject.create()
    /**
     * Ignores the store and the previous command. For example, AcceptRide on an Idle state gives
     * acceptationState Loading plus an AcceptRideCmd carrying state.inRide and state.rideId. Any
     * other action returns the state unchanged with NoCommand. RefuseRide throws if the session id
     * is null.
     */
    private val reducer = { _: Nucleus<OfferState>, (state: OfferState, _: Command): Pair<OfferState, Command>, action: Action ->
        when (action) {
            is AcceptRide -> Pair(state.copy(acceptationState = RequestState.Loading), AcceptRideCmd(offerRepository, driverStateManager, state.inRide, state.rideId, trackingManager))
            is RefuseRide -> Pair(state.copy(refusalState = RequestState.Loading), RefuseRideCmd(sessionManager.sessionId!!, idleRepository, offerRepository, driverStateManager, state.inRide, state.rideId, trackingManager))
            is RideAccepted -> Pair(state.copy(acceptationState = RequestState.Success(Unit)), NoCommand)
            is RideRefused -> Pair(state.copy(refusalState = RequestState.Success(Unit)), NoCommand)
            is FailedAcceptingRide -> Pair(state.copy(acceptationState = RequestState.Failure), NoCommand)
            is FailedRefusingRide -> Pair(state.copy(refusalState = RequestState.Failure), NoCommand)
            else -> Pair(state, NoCommand)
        }
    }
    // @formatter:on

    private val nucleus =
        Nucleus(ride.toOfferState(), action, reducer)

    /**
     * Exposes the store's state stream as the interactor's state.
     */
    override val state = nucleus.state

    init {
        // Registers the offered ride id with the dialog manager as soon as the interactor is
        // built.
        dialogManager.addOfferedRideId(ride.id)
    }

    private fun Ride.toOfferState(): OfferState {
        val badges = mutableListOf<OfferBadge>().also {
            // Adds to badges the corresponding if needed
            if (isAirport) it.add(OfferBadge.Airport)
            // A missing zone counts as factor 1.0, so only a factor strictly above 1.0 adds a
            // badge: 1.5 adds Surge(1.5), while 1.0 adds none.
            if ((surgeZone?.factor ?: 1.0) > 1.0) it.add(OfferBadge.Surge(surgeZone?.factor!!))
            if (product != null && sessionManager.safeConfig.displayProductAtOffer) {
                // The second argument is true only when the product is Product.Green.
                it.add(OfferBadge.Product(product!!.name, product is Product.Green))
            }
        }

        val offerType =
            if (isDestinationModeEnabled) OfferType.DESTINATION_MODE else OfferType.NORMAL

        // The path is null when there is no metadata or polyline, and an empty list when decoding
        // throws.
        val path = offerMetadata?.polyline?.let { polyline ->
            try {
                PolyUtil.decode(polyline)
            } catch (e: Exception) {
                listOf<LatLng>()
            }
        }

        // from, its address and its coordinates must be non-null or this throws; both request
        // states start Idle.
        return OfferState(
            rideId = id,
            pickup = from?.address!!,
            dropOff = to?.address,
            badges = badges,
            distance = offerMetadata?.distance?.toLong(),
            path = path,
            currentLocation = currentLocation,
            pickupLocation = from?.coordinates!!,
            acceptationDelay = offerTimer,
            acceptationState = RequestState.Idle,
            refusalState = RequestState.Idle,
            inRide = rideInRide,
            offerType = offerType
        )
    }

    override fun clear() {
        nucleus.clear()
        actionDisposable?.dispose()
    }

    override fun setViewActions(viewActions: Observable<ViewAction>) {
        // Drops any earlier subscription, so only the latest view stream feeds actions.
        actionDisposable?.dispose()
        actionDisposable = viewActions.subscribe(action::onNext)
    }
}
