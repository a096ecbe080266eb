/*
 * Injects the activity with the builder for the flow's subcomponent, taking shared objects from
 * the parent dependencies and adding the activity module.
 */
package com.melvania.driver.features.migration.onboarding

import dagger.Component

@Component(dependencies = [MigrationOnboardingParentDependencies::class],
    modules = [MigrationOnboardingActivityModule::class])
@ApplicationScope
interface MigrationOnboardingActivityComponent {
    fun inject(activity: MigrationOnboardingActivity)
}
