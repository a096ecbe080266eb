/*
 * Dagger module that wires the ride screen. The constructor holds runtime objects Dagger cannot
 * create: the parent view, the host activity, the external GPS and an observer for ride-ended
 * events. The provider methods combine these with injected dependencies to build the coordinator,
 * interactor, presenter and view holder. The coordinator is passed into the interactor, and the
 * interactor and presenter are handed to the view holder as its inputs and outputs.
 */
package com.melvania.driver.features.ride.ride

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.features.address.SearchAddressComponent
import com.melvania.driver.features.ride.cancel.RideCancelComponent
import com.melvania.driver.features.ride.detail.RideDetailsComponent
import com.melvania.driver.features.ride.home.MapManager
import com.melvania.driver.features.ride.ride.data.RideRepository
import com.melvania.driver.features.ride.ride.domain.RideIn
import com.melvania.driver.features.ride.ride.domain.RideInteractor
import com.melvania.driver.features.ride.ride.domain.RideInteractorImpl
import com.melvania.driver.features.ride.ride.domain.RideOut
import com.melvania.driver.features.ride.ride.presentation.RidePresenter
import com.melvania.driver.features.ride.ride.presentation.RideViewHolder
import com.melvania.driver.gps.ExternalGPS
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.utility.tracking.TrackingManager
import dagger.Module
import dagger.Provides
import io.reactivex.Observer
import io.reactivex.Scheduler

@Module
class RideModule(
        private val parent: ViewGroup,
        private val hostActivity: AppCompatActivity,
        private val externalGPS: ExternalGPS,
        private val rideEnded: Observer<String>,
) {
    /**
     * The coordinator receives the RideComponent itself, builders for the details, cancel and
     * address-search child components, and the rideEnded observer.
     */
    @Provides
    fun provideCoordinator(
            trackingManager: TrackingManager,
            rideDetailsBuilder: RideDetailsComponent.Builder,
            rideCancelBuilder: RideCancelComponent.Builder,
            rideComponent: RideComponent,
            searchAddressBuilder: SearchAddressComponent.Builder
    ): RideCoordinator {
        return RideCoordinator(
                rideComponent,
                parent,
                hostActivity,
                trackingManager,
                externalGPS,
                rideDetailsBuilder,
                rideCancelBuilder,
                searchAddressBuilder,
                rideEnded
        )
    }

    @Provides
    fun provideRideInteractor(
            scheduler: Scheduler,
            driverStateManager: DriverStateManager,
            rideRepository: RideRepository,
            rideCoordinator: RideCoordinator,
            positionInteractor: PositionInteractor,
            trackingManager: TrackingManager,
            devicePreferencesManager: DevicePreferencesManager
    ): RideInteractor {
        // Only the autoStart value of externalGPS is passed here, read when this provider runs,
        // while the presenter receives the whole ExternalGPS object.
        return RideInteractorImpl(
                driverStateManager,
                rideRepository,
                positionInteractor,
                rideCoordinator,
                externalGPS.autoStart,
                scheduler,
                trackingManager,
                devicePreferencesManager
        )
    }

    /**
     * The presenter depends on RideInteractor, so Dagger must resolve the interactor, and through
     * it the coordinator, before the presenter is built.
     */
    @Provides
    fun provideRidePresenter(
            interactor: RideInteractor,
            actions: MapManager.Actions,
            scheduler: Scheduler,
            context: Context,
            trackingManager: TrackingManager
    ): RidePresenter {
        return RidePresenter(
                interactor,
                actions,
                scheduler,
                context,
                externalGPS,
                trackingManager)
    }

    @Provides
    fun viewHolder(
            ridePresenter: RidePresenter,
            rideIn: RideIn,
            rideOut: RideOut,
            mapEvents: MapManager.Events,
            trackingManager: TrackingManager
    ): RideViewHolder {
        // Presenter, inputs and outputs are assigned after construction inside also, so they are
        // set before the view holder is returned to the injection site.
        return RideViewHolder(parent, mapEvents, trackingManager).also {
            it.presenter = ridePresenter
            it.inputs = rideIn
            it.outputs = rideOut
        }
    }


    /**
     * Binds RideIn to the interactor, so anything requesting RideIn receives the RideInteractor
     * built above.
     */
    @Provides
    fun provideRideIn(rideInteractor: RideInteractor): RideIn {
        return rideInteractor
    }

    /**
     * Binds RideOut to the presenter in the same way RideIn is bound to the interactor.
     */
    @Provides
    fun provideRideOut(ridePresenter: RidePresenter): RideOut {
        return ridePresenter
    }
}
