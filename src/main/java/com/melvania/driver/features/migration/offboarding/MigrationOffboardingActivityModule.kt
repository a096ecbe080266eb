/*
 * Empty module whose only role is declaring the offboarding subcomponent.
 */
package com.melvania.driver.features.migration.offboarding

import dagger.Module

@Module(subcomponents = [MigrationOffboardingComponent::class])
class MigrationOffboardingActivityModule {
}
