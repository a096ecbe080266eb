/*
 * Singleton tracking event with target "migration_info_tapped" and no initial properties.
 */
package com.melvania.driver.utility.tracking

object MigrationOnboardingInfoTappedEvent : TrackingEvent("migration_info_tapped")
