/*
 * Dagger module that carries the feature's runtime inputs: the container, dismiss callback, ride,
 * ride state, waiting-state stream and tracking manager. It wires them into the view holders,
 * presenters, coordinator and interactor. Both view holders are built on the same container, read
 * from the interactor as inputs and send to their presenter as outputs. The interactor receives
 * the coordinator, which in turn receives the component, so commands run by the interactor can
 * attach or detach the confirmation view.
 */
package com.melvania.driver.features.ride.cancel

import android.view.ViewGroup
import com.melvania.driver.core.model.Ride
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.ride.cancel.domain.RideCancelInteractor
import com.melvania.driver.features.ride.cancel.domain.RideCancelInteractorImpl
import com.melvania.driver.features.ride.cancel.presentation.RideCancelConfirmationPresenter
import com.melvania.driver.features.ride.cancel.presentation.RideCancelConfirmationViewHolder
import com.melvania.driver.features.ride.cancel.presentation.RideCancelPresenter
import com.melvania.driver.features.ride.cancel.presentation.RideCancelViewHolder
import com.melvania.driver.features.ride.ride.data.RideRepository
import com.melvania.driver.features.ride.ride.domain.WaitingState
import com.melvania.driver.utility.tracking.TrackingManager
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class RideCancelModule(
    private val container: ViewGroup,
    private val dismissCallback: () -> Unit,
    private val ride: Ride,
    private val rideState: RideCancelInteractor.RideState,
    private val waitingState: Observable<WaitingState>,
    private val trackingManager: TrackingManager
) {
    /**
     * This holder takes the module's own trackingManager, while provideCancelViewHolder takes the
     * one injected from the graph.
     */
    @Provides
    fun provideCancelConfirmationViewHolder(presenter: RideCancelConfirmationPresenter, interactor: RideCancelInteractor): RideCancelConfirmationViewHolder =
        RideCancelConfirmationViewHolder(container, trackingManager).apply {
            // Inputs come from the interactor, and the same presenter instance is set both as
            // outputs and as presenter.
            inputs = interactor
            outputs = presenter
            this.presenter = presenter
        }

    @Provides
    fun provideCancelViewHolder(presenter: RideCancelPresenter, interactor: RideCancelInteractor, trackingManager: TrackingManager): RideCancelViewHolder =
        RideCancelViewHolder(container, trackingManager).apply {
            inputs = interactor
            outputs = presenter
            this.presenter = presenter
        }

    @Provides
    fun provideConfirmationPresenter(interactor: RideCancelInteractor) =
        RideCancelConfirmationPresenter(interactor)

    @Provides
    fun provideCoordinator(component: RideCancelComponent) =
        RideCancelCoordinator(component, trackingManager)

    @Provides
    fun provideInteractor(sessionManager: SessionManager, rideRepository: RideRepository, rideCancelCoordinator: RideCancelCoordinator): RideCancelInteractor =
        RideCancelInteractorImpl(
            rideState = rideState,
            ride = ride,
            appConfig = sessionManager.safeConfig,
            rideRepository = rideRepository,
            rideCancelCoordinator = rideCancelCoordinator,
            dismissCallback = dismissCallback,
            waitingState = waitingState,
            trackingManager = trackingManager
        )

    @Provides
    fun providePresenter(interactor: RideCancelInteractor) =
        RideCancelPresenter(interactor)
}
