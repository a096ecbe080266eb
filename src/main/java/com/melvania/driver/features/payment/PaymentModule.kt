/*
 * Supplies the payment subcomponent's bindings. It passes the parent ViewGroup and toolbar
 * manipulator from its constructor into the graph, builds the coordinator that also serves as
 * back-press listener and an interactor over a ride repository, and provides one presenter per
 * view holder. Each presenter is bound to both its In and Out interfaces. The Retrofit, Scheduler,
 * TrackingManager and DriverStateManager it consumes come from outside this module.
 */
package com.melvania.driver.features.payment

import android.view.ViewGroup
import com.melvania.driver.core.manager.CacheManager
import com.melvania.driver.features.payment.domain.PaymentInteractor
import com.melvania.driver.features.payment.domain.PaymentInteractorImpl
import com.melvania.driver.features.payment.presentation.DetailIn
import com.melvania.driver.features.payment.presentation.DetailOut
import com.melvania.driver.features.payment.presentation.PaymentDetailPresenter
import com.melvania.driver.features.payment.presentation.PaymentRootPresenter
import com.melvania.driver.features.payment.presentation.RootIn
import com.melvania.driver.features.payment.presentation.RootOut
import com.melvania.driver.features.ride.ride.data.RideApi
import com.melvania.driver.features.ride.ride.data.RideRepository
import com.melvania.driver.features.ride.ride.data.RideRepositoryImpl
import com.melvania.driver.module.common.BaseActivity
import com.melvania.driver.module.common.ToolBarManipulator
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.tracking.TrackingManager
import io.reactivex.Scheduler
import retrofit2.Retrofit
import dagger.Module
import dagger.Provides

@Module
class PaymentModule(private val parent: ViewGroup, private val toolBarManipulator: ToolBarManipulator) {

    /**
     * The coordinator is given the component itself, so it fetches view holders and the interactor
     * from it at the moment it navigates.
     */
    @Provides
    fun coordinator(component: PaymentComponent, trackingManager: TrackingManager): PaymentCoordinator =
        PaymentCoordinator(paymentComponent = component, container = parent, toolBarManipulator = toolBarManipulator, trackingManager = trackingManager)

    /**
     * The interactor takes the coordinator, while the coordinator reaches the interactor only
     * through the component, which keeps the two constructors from depending on each other.
     */
    @Provides
    fun provideInteractor(repository: RideRepository, coordinator: PaymentCoordinator, driverStateManager: DriverStateManager): PaymentInteractor =
        PaymentInteractorImpl(paymentRepository = repository, coordinator = coordinator, driverStateManager = driverStateManager)

    /**
     * Routes back presses to the coordinator's handleBackPressed.
     */
    @Provides
    fun backPressedListener(coordinator: PaymentCoordinator): BaseActivity.BackPressedListener = coordinator

    /**
     * Builds the ride repository from the injected Retrofit and Scheduler plus the CacheManager
     * object.
     */
    @Provides
    fun rideRepository(retrofit: Retrofit, ioScheduler: Scheduler) : RideRepository =
            RideRepositoryImpl(retrofit.create(RideApi::class.java), ioScheduler, CacheManager)

    // Provide dependencies for PaymentRootViewHolder

    @Provides
    fun provideRootIn(rootPresenter: PaymentRootPresenter): RootIn = rootPresenter

    @Provides
    fun provideRootOut(rootPresenter: PaymentRootPresenter): RootOut = rootPresenter

    /**
     * Both presenters receive the interactor, which is the shared link between the root and detail
     * screens.
     */
    @Provides
    fun provideRootPresenter(interactor: PaymentInteractor): PaymentRootPresenter = PaymentRootPresenter(interactor = interactor)

    // Provide dependencies for PaymentDetailViewHolder

    @Provides
    fun provideDetailIn(presenter: PaymentDetailPresenter): DetailIn = presenter

    @Provides
    fun provideOutDetail(presenter: PaymentDetailPresenter): DetailOut = presenter

    @Provides
    fun provideDetailPresenter(interactor: PaymentInteractor): PaymentDetailPresenter = PaymentDetailPresenter(interactor = interactor)

    /**
     * internal provide to convert all to a **unique** container
     */
    @Provides
    internal fun parentView(): ViewGroup = parent
}
