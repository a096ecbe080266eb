/*
 * Activity-level graph fed by parent dependencies; its module installs the offboarding
 * subcomponent whose builder it injects.
 */
package com.melvania.driver.features.migration.offboarding

import dagger.Component

@Component(
    modules = [MigrationOffboardingActivityModule::class],
    dependencies = [MigrationOffboardingParentDependencies::class]
)
interface MigrationOffboardingActivityComponent {
    fun inject(activity: MigrationOffboardingActivity)
}
