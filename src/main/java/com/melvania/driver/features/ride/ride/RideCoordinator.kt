/*
 * Coordinates the ride screen and the child screens shown over it: cancel, ride details and
 * address search. Each child is built from its Dagger builder with a module that holds
 * mainContainer and a callback that detaches that child. The child is then started and attached as
 * a child coordinator. The back button closes the first attached child, checked in a fixed order.
 * The ride call permission result is turned into confirm or refuse signals on the ride interactor.
 * Ending a ride sends its id to the rideEnded observer, and release removes the view and clears
 * the interactor.
 */
package com.melvania.driver.features.ride.ride

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.melvania.driver.common.BackPressedListener
import com.melvania.driver.common.Coordinator
import com.melvania.driver.common.Permission
import com.melvania.driver.common.PermissionListener
import com.melvania.driver.common.PermissionState
import com.melvania.driver.core.model.Location
import com.melvania.driver.core.model.Ride
import com.melvania.driver.core.model.WaitingSettings
import com.melvania.driver.features.address.SearchAddressComponent
import com.melvania.driver.features.address.SearchAddressCoordinator
import com.melvania.driver.features.address.SearchAddressModule
import com.melvania.driver.features.ride.cancel.RideCancelComponent
import com.melvania.driver.features.ride.cancel.RideCancelCoordinator
import com.melvania.driver.features.ride.cancel.RideCancelModule
import com.melvania.driver.features.ride.cancel.domain.RideCancelInteractor
import com.melvania.driver.features.ride.detail.RideDetailsComponent
import com.melvania.driver.features.ride.detail.RideDetailsCoordinator
import com.melvania.driver.features.ride.detail.RideDetailsModule
import com.melvania.driver.features.ride.ride.domain.RideFlowStep
import com.melvania.driver.features.ride.ride.domain.WaitingState
import com.melvania.driver.gps.ExternalGPS
import com.melvania.driver.utility.callPhone
import com.melvania.driver.utility.tracking.AndroidBackEvent
import com.melvania.driver.utility.tracking.RideCancelScreen
import com.melvania.driver.utility.tracking.RideDetailsScreen
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.translations.LocalizedText
import com.torvelix.translations.localize
import io.reactivex.Observable
import io.reactivex.Observer

class RideCoordinator(
    rideComponent: RideComponent,
    private val mainContainer: ViewGroup,
    private val hostActivity: AppCompatActivity,
    private val trackingManager: TrackingManager,
    private val externalGPS: ExternalGPS,
    private val rideDetailBuilder: RideDetailsComponent.Builder,
    private val rideCancelBuilder: RideCancelComponent.Builder,
    private val searchAddressBuilder: SearchAddressComponent.Builder,
    private val rideEnded: Observer<String>
) : Coordinator<RideComponent>(rideComponent), BackPressedListener, PermissionListener {
    /**
     * The cancel screen only exists before the ride starts; the flow step chooses which cancel
     * state it receives.
     */
    fun attachRideCancel(
        rideFlowStep: RideFlowStep,
        ride: Ride,
        currentWaitingState: Observable<WaitingState>,
        settings: WaitingSettings?
    ) {
        val state = when (rideFlowStep) {
            RideFlowStep.MEETUP -> RideCancelInteractor.RideState.Meetup
            // The Waiting state needs chargedWaitEnd; if settings or that value is null, the !!
            // throws a NullPointerException.
            RideFlowStep.WAITING -> RideCancelInteractor.RideState.Waiting(
                settings?.chargedWaitEnd!!
            )
            // During the RIDE step the method returns without building or attaching anything.
            RideFlowStep.RIDE -> return
        }

        // The { detachRideCancel() } lambda lets the cancel screen close itself through this
        // coordinator.
        rideCancelBuilder.setModule(
            RideCancelModule(
                mainContainer, { detachRideCancel() }, ride, state, currentWaitingState, trackingManager
            )
        ).build().coordinator.also { coordinator ->
            trackingManager.screen(RideCancelScreen)
            // The child is started before it is attached, and the screen is tracked before either
            // step.
            coordinator.start()
            attachCoordinator(coordinator)
        }
    }

    fun detachRideCancel() {
        detachCoordinator(RideCancelCoordinator::class)
    }

    /**
     * Opens ride details for the current ride and step; location may be null and is passed on as
     * given.
     */
    fun attachRideDetails(
        currentRide: Ride,
        rideFlowStep: RideFlowStep,
        location: Location?
    ) {
        rideDetailBuilder.setModule(
            RideDetailsModule(
                mainContainer,
                currentRide,
                rideFlowStep,
                location,
                trackingManager,
                dismissCallback = { detachRideDetails() }
            )
        ).build().coordinator.also { coordinator ->
            trackingManager.screen(RideDetailsScreen)
            coordinator.start()
            attachCoordinator(coordinator)
        }
    }

    private fun detachRideDetails() {
        detachCoordinator(RideDetailsCoordinator::class)
    }

    /**
     * The chosen destination is pushed into variableRideNewDestination. Unlike the other child
     * screens, opening this one sends no screen tracking event.
     */
    fun attachSearchAddress(variableRideNewDestination: Observer<Location>) {
        searchAddressBuilder.setModule(
            SearchAddressModule(mainContainer, variableRideNewDestination) { detachSearchAddress() }
        ).build().coordinator.also { coordinator ->
            coordinator.start()
            attachCoordinator(coordinator)
        }

    }

    private fun detachSearchAddress() {
        detachCoordinator(SearchAddressCoordinator::class)
    }

    fun launchNavigation(location: Location?) {
        // A null location does nothing, so navigation starts only when a location is known.
        location?.also {
            externalGPS.startNavigation(it)
        }
    }

    fun launchRideCall(phoneNumber: LocalizedText) {
        // The phone number is localized with the host activity before dialing. The request code
        // passed here is the one onRequestPermissionsResult matches.
        hostActivity.callPhone(localize(hostActivity, phoneNumber), REQUEST_CODE_RIDE_CALL_PERMISSION, trackingManager)
    }

    /**
     * Returns true only for the ride call request code, and so claims that result. Any other code
     * returns false and is left for other listeners.
     */
    override fun onRequestPermissionsResult(permission: Permission): Boolean {
        return when (permission.requestCode) {
            REQUEST_CODE_RIDE_CALL_PERMISSION -> {
                // A granted permission confirms the customer call; any other state counts as
                // refused.
                if (permission.state == PermissionState.GRANTED) {
                    component.interactor.confirmCustomerCall.onNext(Unit)
                } else {
                    component.interactor.refuseCustomerCall.onNext(Unit)
                }
                true
            }
            else -> false
        }
    }

    companion object {
        /**
         * Must be the same value passed to callPhone, or the permission result would not be
         * recognized.
         */
        private const val REQUEST_CODE_RIDE_CALL_PERMISSION = 1234
    }

    /**
     * One back press closes at most one child: cancel first, then details, then address search.
     * Each close is tracked as AndroidBackEvent. Returning false means no child was open and the
     * press is not handled here.
     */
    override fun onBackPressed(): Boolean {
        when {
            isCoordinatorAttached(RideCancelCoordinator::class) -> {
                trackingManager.event(AndroidBackEvent)
                detachRideCancel()
                return true
            }
            isCoordinatorAttached(RideDetailsCoordinator::class) -> {
                trackingManager.event(AndroidBackEvent)
                detachRideDetails()
                return true
            }
            isCoordinatorAttached(SearchAddressCoordinator::class) -> {
                trackingManager.event(AndroidBackEvent)
                detachSearchAddress()
                return true
            }
            else -> return false
        }
    }

    fun switchToRideSummary(rideId: String) {
        // The ride id is sent to the rideEnded observer, which owns the switch to the summary.
        rideEnded.onNext(rideId)
    }

    override fun start() {
        // Starting only adds this screen's view; child screens are attached later by the attach
        // methods.
        component.viewHolder.addOnRootView()
    }

    override fun onRelease() {
        // The view is removed before the interactor is cleared.
        component.viewHolder.removeFromRootView()
        component.interactor.clear()
    }

}
