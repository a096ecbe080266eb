/*
 * Singleton event whose fixed target string records a migration conditions tap.
 */
package com.melvania.driver.utility.tracking

object MigrationOnboardingConditionsTappedEvent : TrackingEvent("migration_conditions_tapped")
