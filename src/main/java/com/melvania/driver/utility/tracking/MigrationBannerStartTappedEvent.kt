/*
 * Singleton tracking event for the migration banner start tap target.
 */
package com.melvania.driver.utility.tracking

object MigrationBannerStartTappedEvent : TrackingEvent("migration_banner_start_tapped")
