/*
 * Singleton event whose target records the migration banner open-app tap.
 */
package com.melvania.driver.utility.tracking

object MigrationBannerOpenAppTappedEvent : TrackingEvent("migration_banner_open_app_tapped")
