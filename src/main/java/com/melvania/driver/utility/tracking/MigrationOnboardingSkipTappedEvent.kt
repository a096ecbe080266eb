/*
 * Singleton event with target "migration_skip_tapped", shared by every caller that tracks it.
 */
package com.melvania.driver.utility.tracking

object MigrationOnboardingSkipTappedEvent : TrackingEvent("migration_skip_tapped")
