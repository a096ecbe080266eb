/*
 * Defines the per-flow graph that exposes the coordinator, the interactor and both view holders,
 * each created once per component under MigrationScope. Its Builder needs a
 * MigrationOnboardingModule instance, because that module carries the container and callbacks from
 * the activity. The coordinator receives this component itself and reads the other members from it
 * at call time.
 */
package com.melvania.driver.features.migration.onboarding

import com.melvania.driver.common.CoordinatorComponent
import com.melvania.driver.features.migration.onboarding.confirmpassword.presentation.ConfirmPasswordViewHolder
import com.melvania.driver.features.migration.onboarding.domain.MigrationOnboardingInteractor
import com.melvania.driver.features.migration.onboarding.presentation.MigrationOnboardingViewHolder
import dagger.Subcomponent

@Subcomponent(modules = [MigrationOnboardingModule::class])
@MigrationScope
interface MigrationOnboardingComponent : CoordinatorComponent {
    val coordinator: MigrationOnboardingCoordinatorImpl
    val interactor: MigrationOnboardingInteractor
    val migrationOnboardingViewHolder: MigrationOnboardingViewHolder
    val confirmPasswordViewHolder: ConfirmPasswordViewHolder

    @Subcomponent.Builder
    interface Builder {
        fun module(module: MigrationOnboardingModule): Builder
        fun build() : MigrationOnboardingComponent
    }
}
