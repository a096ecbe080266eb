/*
 * Singleton TrackingScreen constant built from the "migration_download_app_screen" identifier.
 */
package com.melvania.driver.utility.tracking

object MigrationOffboardingScreen : TrackingScreen("migration_download_app_screen")
