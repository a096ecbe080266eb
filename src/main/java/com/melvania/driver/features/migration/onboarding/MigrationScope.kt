package com.melvania.driver.features.migration.onboarding

import javax.inject.Scope

/**
 * One instance per MigrationOnboardingComponent, so both onboarding screens share their bindings.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MigrationScope
