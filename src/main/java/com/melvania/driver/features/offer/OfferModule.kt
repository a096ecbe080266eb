/*
 * Supplies the offer subcomponent's bindings from three values fixed at construction: the parent
 * view, the in-ride flag and the offered ride. The repository is built over a Retrofit-generated
 * OfferApi. The interactor is assembled from shared services plus this module's ride and flag. The
 * coordinator reuses the same parent view as its container.
 */
package com.melvania.driver.features.offer

import android.view.ViewGroup
import com.melvania.driver.core.model.AppConfiguration
import com.melvania.driver.core.model.Ride
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.features.notifications.DialogManager
import com.melvania.driver.features.offer.data.OfferApi
import com.melvania.driver.features.offer.data.OfferRepository
import com.melvania.driver.features.offer.data.OfferRepositoryImpl
import com.melvania.driver.features.offer.domain.OfferInteractor
import com.melvania.driver.features.offer.domain.OfferInteractorImpl
import com.melvania.driver.features.offer.presentation.In
import com.melvania.driver.features.offer.presentation.OfferPresenter
import com.melvania.driver.features.offer.presentation.Out
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.utility.tracking.TrackingManager
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import retrofit2.Retrofit

@Module
class OfferModule(
        private val parent: ViewGroup,
        private val rideInRide: Boolean,
        private val ride: Ride
) {
    @Provides
    internal fun parentView(): ViewGroup = parent

    /**
     * The In and Out interfaces both resolve to an OfferPresenter, so anything asking for either
     * one gets that presenter type.
     */
    @Provides
    fun provideIn(presenter: OfferPresenter): In = presenter

    @Provides
    fun provideOut(presenter: OfferPresenter): Out = presenter

    @Provides
    fun offerRepository(
            retrofit: Retrofit,
            scheduler: Scheduler
    ): OfferRepository {
        // Retrofit generates the OfferApi implementation from its annotations. The scheduler goes
        // to the repository, which subscribes each call on it.
        val offerApi: OfferApi = retrofit.create(OfferApi::class.java)
        return OfferRepositoryImpl(offerApi, scheduler)
    }

    @Provides
    fun appConfiguration(sessionManager: SessionManager): AppConfiguration = sessionManager.safeConfig

    @Provides
    fun provideInteractor(
            driverStateManager: DriverStateManager,
            offerRepository: OfferRepository,
            idleStateRepository: IdleStateRepository,
            positionInteractor: PositionInteractor,
            trackingManager: TrackingManager,
            dialogManager: DialogManager
    ): OfferInteractor = OfferInteractorImpl(
            ride,
            rideInRide,
            positionInteractor.lastPosition,
            idleStateRepository,
            offerRepository,
            driverStateManager,
            trackingManager,
            SessionManager,
            dialogManager
    )

    @Provides
    fun provideCoordinator(
            component: OfferComponent,
            trackingManager: TrackingManager
    ): OfferCoordinator = OfferCoordinator(component, parent, trackingManager)
}
