/*
 * Singleton event for closing the migration download-app step, fixed target string.
 */
package com.melvania.driver.utility.tracking

object MigrationOffboardingCloseTappedEvent : TrackingEvent("migration_download_app_close_tapped")
