/*
 * Supplies the home subcomponent's bindings from the parent view group, host activity and external
 * navigation apps given at construction. The coordinator gets these values plus the builders for
 * the ride, summary and offer subcomponents. The view holder is created inside parent, wired to
 * the presenter and interactor, and also serves as both MapManager.Actions and MapManager.Events.
 * The interactor depends on the coordinator, and the presenter depends on the interactor. The ride
 * repository is also built here.
 */
package com.melvania.driver.features.ride.home

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.melvania.driver.core.manager.CacheManager
import com.melvania.driver.core.provider.context.UserPreferencesManager
import com.melvania.driver.features.notifications.NotificationAcknowledgeRepository
import com.melvania.driver.features.offer.OfferComponent
import com.melvania.driver.features.ride.LifeCycle
import com.melvania.driver.features.ride.home.domain.HomeInteractor
import com.melvania.driver.features.ride.home.domain.HomeInteractorImpl
import com.melvania.driver.features.ride.home.presentation.HomePresenter
import com.melvania.driver.features.ride.home.presentation.HomeViewHolder
import com.melvania.driver.features.ride.ride.RideComponent
import com.melvania.driver.features.ride.ride.data.RideApi
import com.melvania.driver.features.ride.ride.data.RideRepository
import com.melvania.driver.features.ride.ride.data.RideRepositoryImpl
import com.melvania.driver.features.ride.summary.SummaryComponent
import com.melvania.driver.gps.ExternalGPS
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.service.driver_state.DriverStatePoller
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.utility.LocaleProvider
import com.jakewharton.rxrelay2.PublishRelay
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import retrofit2.Retrofit

@Module
class HomeModule(
    private val parent: ViewGroup,
    private val hostActivity: AppCompatActivity,
    private val externalGPSes: Set<ExternalGPS>
) {

    /**
     * The coordinator receives its own component, so it can pull the view holder and interactor
     * from it when needed.
     */
    @Provides
    fun provideCoordinator(
        homeComponent: HomeComponent,
        rideComponentBuilder: RideComponent.Builder,
        summaryComponentBuilder: SummaryComponent.Builder,
        offerBuilder: OfferComponent.Builder
    ): HomeCoordinator = HomeCoordinator(
        homeComponent,
        rideComponentBuilder,
        summaryComponentBuilder,
        offerBuilder,
        parent,
        hostActivity,
        externalGPSes
    )

    /**
     * Both map roles come from the same view holder instance passed in, so actions and click
     * events go through one object.
     */
    @Provides
    fun provideActionsManager(homeViewHolder: HomeViewHolder): MapManager.Actions = homeViewHolder

    @Provides
    fun provideMapEventsManager(homeViewHolder: HomeViewHolder): MapManager.Events = homeViewHolder

    @Provides
    fun provideViewHolder(
        positionInteractor: PositionInteractor,
        presenter: HomePresenter,
        interactor: HomeInteractor,
        lifeCycle: PublishRelay<LifeCycle>
    ) = HomeViewHolder(parent, positionInteractor, lifeCycle).apply {
        this.presenter = presenter
        inputs = interactor
        outputs = presenter
    }

    /**
     * The argument order differs from the parameter list: the state manager comes before the
     * poller, and the scheduler follows them.
     */
    @Provides
    fun provideHomeInteractor(
        coordinator: HomeCoordinator,
        scheduler: Scheduler,
        driverStateManager: DriverStateManager,
        driverStatePooller: DriverStatePoller,
        acknowledgeRepository: NotificationAcknowledgeRepository,
        sharedPreferencesManager: UserPreferencesManager,
        ioScheduler: Scheduler
    ): HomeInteractor = HomeInteractorImpl(
        coordinator,
        driverStateManager,
        driverStatePooller,
        scheduler,
        acknowledgeRepository,
        sharedPreferencesManager,
        ioScheduler
    )

    @Provides
    fun provideHomePresenter(interactor: HomeInteractor, localeProvider: LocaleProvider): HomePresenter =
        HomePresenter(interactor, localeProvider)

    /**
     * Builds the repository on a Retrofit-generated RideApi, together with the io scheduler and
     * the CacheManager object.
     */
    @Provides
    fun provideRideRespostory(retrofit: Retrofit, ioScheduler: Scheduler): RideRepository =
        RideRepositoryImpl(retrofit.create(RideApi::class.java), ioScheduler, CacheManager)
}
