/*
 * Declares the Dagger component for the logged-in scope, and its provisions come from
 * DriverLoggedParentDependencies. It extends the parent-dependency interfaces of several features,
 * so it can itself be passed as the dependency of their components. It also exposes the
 * coordinator of this graph.
 */
package com.melvania.driver.utility

import com.melvania.driver.common.CoordinatorComponent
import com.melvania.driver.features.earning.EarningActivityParentDependencies
import com.melvania.driver.features.migration.offboarding.MigrationOffboardingParentDependencies
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingParentDependencies
import com.melvania.driver.features.migration.phases.PhasesComponent
import com.melvania.driver.features.ride.RideActivityParentDependencies
import com.melvania.driver.features.selectcar.SelectCarParentDependencies
import com.melvania.driver.module.login.DriverLoggedCoordinator
import com.melvania.driver.module.surge.LegacyHomeParentDependencies
import dagger.Component

/**
 * Class represents the dependency graph used AFTER log in.
 * This is a Dagger boilerplate.
 */
@DriverLoggedScope
@Component(dependencies = [DriverLoggedParentDependencies::class])
interface DriverLoggedComponent :
        LegacyHomeParentDependencies,
        RideActivityParentDependencies,
        EarningActivityParentDependencies,
        SelectCarParentDependencies,
        MigrationOnboardingParentDependencies,
        MigrationOffboardingParentDependencies,
        PhasesComponent.Dependency,
        CoordinatorComponent {

    /**
     * Gives code that holds this component access to the logged-in coordinator.
     */
    fun coordinator(): DriverLoggedCoordinator

    /**
     * Dagger generates the implementation; parentDependencies must be set before build(),
     * otherwise build() throws.
     */
    @Component.Builder
    interface Builder {

        fun parentDependencies(parentDependencies: DriverLoggedParentDependencies): Builder

        fun build(): DriverLoggedComponent
    }
}
