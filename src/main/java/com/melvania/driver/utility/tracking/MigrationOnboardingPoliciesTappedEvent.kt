/*
 * Singleton tracking event for a migration policies tap, fixed target string.
 */
package com.melvania.driver.utility.tracking

object MigrationOnboardingPoliciesTappedEvent : TrackingEvent("migration_policies_tapped")
