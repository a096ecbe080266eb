/*
 * Singleton event whose fixed target string records the migration migrate tap.
 */
package com.melvania.driver.utility.tracking

object MigrationOnboardingMigrateTappedEvent : TrackingEvent("migration_migrate_tapped")
