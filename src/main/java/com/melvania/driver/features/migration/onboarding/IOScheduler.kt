package com.melvania.driver.features.migration.onboarding

import javax.inject.Qualifier

/**
 * Marks the Scheduler that runs network and disk work.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IOScheduler
