/*
 * Singleton tracking event for the migration password confirm tap target.
 */
package com.melvania.driver.utility.tracking

object MigrationConfirmPasswordConfirmTappedEvent : TrackingEvent("migration_confirm_pass_tapped")
