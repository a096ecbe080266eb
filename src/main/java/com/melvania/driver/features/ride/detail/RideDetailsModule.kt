/*
 * Dagger module that carries the ride, flow step, optional variable destination, container,
 * tracking manager and dismiss callback into the objects it provides. The coordinator gets the
 * child-flow builders and the container. The interactor gets the coordinator along with the ride
 * data, so it can open child flows through it. The presenter reads the interactor and the
 * session's safeConfig, and the view holder is wired to the presenter and interactor before it is
 * returned.
 */
package com.melvania.driver.features.ride.detail

import android.view.ViewGroup
import dagger.Module
import dagger.Provides
import com.melvania.driver.core.model.Location
import com.melvania.driver.core.model.Ride
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.ride.detail.domain.RideDetailsInteractor
import com.melvania.driver.features.ride.detail.domain.RideDetailsInteractorImpl
import com.melvania.driver.features.ride.detail.presentation.RideDetailsPresenter
import com.melvania.driver.features.ride.detail.presentation.RideDetailsViewHolder
import com.melvania.driver.features.ride.orderform.OrderFormComponent
import com.melvania.driver.features.ride.pricedetail.RidePriceDetailsComponent
import com.melvania.driver.features.ride.ride.domain.RideFlowStep
import com.melvania.driver.utility.tracking.TrackingManager

@Module
class RideDetailsModule(private val container: ViewGroup,
                        private val currentRide: Ride,
                        private val rideFlowStep: RideFlowStep,
                        private val variableRideDestination: Location?,
                        private val trackingManager: TrackingManager,
                        private val dismissCallback: () -> Unit) {


    @Provides
    fun rideDetailsCoordinator(rideDetailsComponent: RideDetailsComponent,
                               orderFormBuilder: OrderFormComponent.Builder,
                               ridePriceDetailBuilder: RidePriceDetailsComponent.Builder
                              ) =
        RideDetailsCoordinator(
            rideDetailsComponent,
            orderFormBuilder,
            ridePriceDetailBuilder,
            container,
            trackingManager
                              )

    /**
     * Because the interactor takes the coordinator, Dagger resolves the coordinator first. The
     * dismissCallback given to this module is handed only to the interactor.
     */
    @Provides
    fun rideDetailsInteractor(rideDetailsCoordinator: RideDetailsCoordinator): RideDetailsInteractor = RideDetailsInteractorImpl(
        currentRide,
        rideDetailsCoordinator,
        dismissCallback,
        rideFlowStep,
        variableRideDestination,
        trackingManager
                                                                                                         )

    @Provides
    fun rideDetailsPresenter(interactor: RideDetailsInteractor, sessionManager: SessionManager) =
        RideDetailsPresenter(
            interactor,
            sessionManager.safeConfig
                            )

    /**
     * The interactor becomes the view holder's inputs and the presenter serves as both its
     * presenter and its outputs. View events therefore reach the interactor and displayed state
     * comes from the presenter. All three are assigned before the holder is returned.
     */
    @Provides
    fun rideDetailsViewHolder(presenter: RideDetailsPresenter, interactor: RideDetailsInteractor) =
        RideDetailsViewHolder(container, trackingManager).also {
            it.presenter = presenter
            it.inputs = interactor
            it.outputs = presenter
        }
}
