/*
 * Dagger module that builds the ride summary graph from three values fixed per screen: the view
 * container, the ride id and the observer told when the summary ends. The repository reads
 * CacheManager, the interactor combines it with driver state and a scheduler, and the view holder
 * is wired to the presenter and interactor.
 */
package com.melvania.driver.features.ride.summary

import android.view.ViewGroup
import com.melvania.driver.core.manager.CacheManager
import com.melvania.driver.features.ride.summary.data.SummaryRepository
import com.melvania.driver.features.ride.summary.data.SummaryRepositoryImpl
import com.melvania.driver.features.ride.summary.domain.SummaryInteractor
import com.melvania.driver.features.ride.summary.domain.SummaryInteractorImpl
import com.melvania.driver.features.ride.summary.presentation.SummaryPresenter
import com.melvania.driver.features.ride.summary.presentation.SummaryViewHolder
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.LocaleProvider
import com.melvania.driver.utility.tracking.TrackingManager
import dagger.Module
import dagger.Provides
import io.reactivex.Observer
import io.reactivex.Scheduler

@Module
class SummaryModule(
        private val container: ViewGroup,
        private val rideId: String,
        private val summaryEnded: Observer<Unit>
) {

    @Provides
    fun coordinator(component: SummaryComponent,
                    trackingManager: TrackingManager
    ) = SummaryCoordinator(component, trackingManager)

    /**
     * rideId and summaryEnded come from the module itself rather than the graph, so each summary
     * screen needs its own module instance.
     */
    @Provides
    fun interactor(repository: SummaryRepository,
                   driverstate: DriverStateManager,
                   scheduler: Scheduler
    ): SummaryInteractor = SummaryInteractorImpl(rideId, repository, driverstate, scheduler, summaryEnded)

    @Provides
    fun presenter(interactor: SummaryInteractor) = SummaryPresenter(interactor)

    @Provides
    fun repository(): SummaryRepository = SummaryRepositoryImpl(CacheManager)

    /**
     * The view holder takes the interactor as its inputs and the presenter as both presenter and
     * outputs, all set after construction through apply.
     */
    @Provides
    fun viewHolder(presenter: SummaryPresenter,
                   interactor: SummaryInteractor,
                   localeProvider: LocaleProvider,
                   scheduler: Scheduler
    ) = SummaryViewHolder(container, localeProvider, scheduler).apply {
        this.presenter = presenter
        inputs = interactor
        outputs = presenter
    }

}
