/*
 * Singleton tracking event for the download tap on the migration download-app step.
 */
package com.melvania.driver.utility.tracking

object MigrationOffboardingDownloadTappedEvent : TrackingEvent("migration_download_app_download_tapped")
