/*
 * Offboarding subcomponent that exposes the coordinator, view holder and presenter built by
 * MigrationOffboardingModule. Its Builder must be handed a module instance, because that module
 * holds the container and the callbacks. The activity receives the Builder by injection from its
 * parent graph.
 */
package com.melvania.driver.features.migration.offboarding

import com.melvania.driver.common.CoordinatorComponent
import com.melvania.driver.features.migration.offboarding.presentation.MigrationOffboardingPresenter
import com.melvania.driver.features.migration.offboarding.presentation.MigrationOffboardingViewHolder

import dagger.Subcomponent

@Subcomponent(
    modules = [MigrationOffboardingModule::class]
)
interface MigrationOffboardingComponent : CoordinatorComponent {
    val coordinator: MigrationOffboardingCoordinatorImpl
    val viewHolder: MigrationOffboardingViewHolder
    val presenter: MigrationOffboardingPresenter

    @Subcomponent.Builder
    interface Builder {
        fun module(restDriverSupportModule: MigrationOffboardingModule): Builder
        fun build(): MigrationOffboardingComponent
    }
}
