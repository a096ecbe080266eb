/*
 * Singleton event; target "migration_confirm_back_tapped", starting with an empty property map.
 */
package com.melvania.driver.utility.tracking

object MigrationConfirmPasswordBackTappedEvent : TrackingEvent("migration_confirm_back_tapped")
