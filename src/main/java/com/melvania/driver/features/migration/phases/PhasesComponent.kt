/*
 * Dagger component for the migration phases screen. The builder receives the host ViewGroup, the
 * toolbar controls and a callback that opens a web page, while the parent feature supplies the
 * shared services through Dependency. PhasesModule combines both to build the interactor, the
 * coordinator and the banner, and inject hands them to MigrationPhasesActivity.
 */
package com.melvania.driver.features.migration.phases

import android.content.Context
import android.view.ViewGroup

import com.melvania.driver.common.CoordinatorComponent
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingCoordinator
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.PackageManagerWrapper
import com.melvania.driver.utility.tracking.TrackingManager

import dagger.Component

import io.reactivex.Scheduler

import retrofit2.Retrofit

@Component(dependencies = [PhasesComponent.Dependency::class], modules = [PhasesModule::class])
interface PhasesComponent : CoordinatorComponent {

    val interactor: MigrationPhasesInteractor

    val packageManagerWrapper: PackageManagerWrapper

    @Component.Builder
    interface Builder {

        fun parent(parent: ViewGroup): Builder

        fun dependencies(dependencies: Dependency): Builder

        fun toolbarManipulator(toolbarManipulator: ToolbarManipulator): Builder

        /**
         * The lambda is passed on to PhasesCoordinator, which gives it to the onboarding module as
         * its web page navigator.
         */
        fun webViewNavigator(goToWebPage: (MigrationOnboardingCoordinator.WebPage) -> Unit): Builder

        fun build(): PhasesComponent
    }

    /**
     * Everything PhasesModule needs that this component does not build itself, supplied by the
     * parent component.
     */
    interface Dependency {

        val context: Context

        val driverStateManager: DriverStateManager

        val idleStateRepository: IdleStateRepository

        val trackingManager: TrackingManager

        val packageManagerWrapper: PackageManagerWrapper

        val ioScheduler: Scheduler

        val mainScheduler: Scheduler

        val retrofit: Retrofit
    }

    fun inject(activity: MigrationPhasesActivity)
}
