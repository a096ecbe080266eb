/*
 * Dagger module that carries the activity's container and callbacks into the offboarding graph.
 * The presenter asks for the coordinator interface, which provideCoordinator resolves to the impl
 * built with those same callbacks. The view holder then gets that presenter as its inputs, outputs
 * and presenter.
 */
package com.melvania.driver.features.migration.offboarding

import android.view.ViewGroup

import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.features.migration.offboarding.presentation.MigrationOffboardingPresenter
import com.melvania.driver.features.migration.offboarding.presentation.MigrationOffboardingViewHolder
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.PackageManagerWrapper
import com.melvania.driver.utility.tracking.TrackingManager

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

@Module
class MigrationOffboardingModule(
    private val container: ViewGroup,
    private val finish: () -> Unit,
    private val lauchFreeNowApp: () -> Unit,
    private val installFreeNowApp: () -> Unit
) {
    /**
     * Binds the interface to the impl, so the presenter depends only on the interface's three
     * actions.
     */
    @Provides
    fun provideCoordinator(coordinator: MigrationOffboardingCoordinatorImpl): MigrationOffboardingCoordinator = coordinator

    /**
     * The component comes from the subcomponent itself, which lets the coordinator reach its view
     * holder and presenter.
     */
    @Provides
    fun provideOffboardingMigrationCoordinator(
        component: MigrationOffboardingComponent,
        trackingManager: TrackingManager
    ) = MigrationOffboardingCoordinatorImpl(component, finish, lauchFreeNowApp, installFreeNowApp, trackingManager)

    @Provides
    fun provideViewHolder(presenter: MigrationOffboardingPresenter) =
        MigrationOffboardingViewHolder(container).apply {
            inputs = presenter
            outputs = presenter
            this.presenter = presenter
        }

    /**
     * Scheduler resolves to ioScheduler from the parent dependencies; SessionManager is passed in
     * directly as an object rather than injected.
     */
    @Provides
    fun providePresenter(
        packageManagerWrapper: PackageManagerWrapper,
        coordinator: MigrationOffboardingCoordinator,
        idleStateRepository: IdleStateRepository,
        scheduler: Scheduler,
        driverStateManager: DriverStateManager,
        trackingManager: TrackingManager
    ): MigrationOffboardingPresenter = MigrationOffboardingPresenter(
        packageManagerWrapper, coordinator, SessionManager, idleStateRepository, scheduler,
        driverStateManager, trackingManager
    )
}
