package com.melvania.driver.features.migration.onboarding

import javax.inject.Qualifier

/**
 * Marks the Scheduler of the main (UI) thread.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainScheduler
