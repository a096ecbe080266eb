/*
 * Builds the activity-level earnings graph: root presenter, interactor, repository and
 * coordinator. The interactor takes the coordinator, and the coordinator takes EarningComponent
 * and the display builder, so the domain layer opens screens through the coordinator. The
 * coordinator type is also bound as EarningActivity.BackPressedListener.
 */
package com.melvania.driver.features.earning

import android.view.ViewGroup
import app.time.CalendarProvider
import com.melvania.driver.features.earning.data.EarningApi
import com.melvania.driver.features.earning.data.EarningRepository
import com.melvania.driver.features.earning.data.EarningRepositoryImpl
import com.melvania.driver.features.earning.domain.EarningInteractor
import com.melvania.driver.features.earning.domain.EarningInteractorImpl
import com.melvania.driver.features.earning.presentation.EarningRootPresenter
import com.melvania.driver.features.earning.presentation.RootIn
import com.melvania.driver.features.earning.presentation.RootOut
import io.reactivex.Scheduler
import retrofit2.Retrofit
import dagger.Module
import dagger.Provides

@Module
class EarningModule(
    private val parent: ViewGroup,
    private val toolbarEventListener: EarningViewHolderToolbarEventListener,
    private val isHardPhase: Boolean
) {

    @Provides
    internal fun parentView() = parent

    /**
     * The root presenter is exposed as both RootIn and RootOut below.
     */
    @Provides
    fun provideRootPresenter(interactor: EarningInteractor) = EarningRootPresenter(interactor)

    @Provides
    fun provideRootInt(rootPresenter: EarningRootPresenter): RootIn = rootPresenter

    @Provides
    fun provideRootOut(rootPresenter: EarningRootPresenter): RootOut = rootPresenter

    @Provides
    fun provideInteractor(
        repository: EarningRepository,
        coordinator: EarningCoordinator,
        calendarProvider: CalendarProvider,
        scheduler: Scheduler
    ): EarningInteractor =
        EarningInteractorImpl(repository, coordinator, calendarProvider, scheduler)

    @Provides
    fun backPressedListener(coordinator: EarningCoordinator): EarningActivity.BackPressedListener = coordinator

    /**
     * parent becomes the coordinator's container, which is the scene root for transitions and the
     * context for starting activities.
     */
    @Provides
    fun coordinator(component: EarningComponent, displayBuilder: EarningDisplayComponent.Builder) =
        EarningCoordinator(displayBuilder, component, parent, toolbarEventListener, isHardPhase)

    /**
     * The repository and the interactor both receive the unqualified Scheduler binding; Retrofit
     * builds the EarningApi implementation.
     */
    @Provides
    fun earningRepository(retrofit: Retrofit, ioScheduler: Scheduler): EarningRepository =
        EarningRepositoryImpl(retrofit.create(EarningApi::class.java), ioScheduler)
}
