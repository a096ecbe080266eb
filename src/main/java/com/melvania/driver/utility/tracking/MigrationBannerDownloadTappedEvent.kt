/*
 * Singleton tracking event carrying the migration banner download-tap target string.
 */
package com.melvania.driver.utility.tracking

object MigrationBannerDownloadTappedEvent : TrackingEvent("migration_banner_download_tapped")
