package com.melvania.driver.features.migration.onboarding

import javax.inject.Scope

/**
 * One instance per MigrationOnboardingActivityComponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
