/*
 * Singleton tracking event whose fixed target string records a migration toggle tap.
 */
package com.melvania.driver.utility.tracking

object MigrationOnboardingToggleTappedEvent : TrackingEvent("migration_toggle_tapped")
