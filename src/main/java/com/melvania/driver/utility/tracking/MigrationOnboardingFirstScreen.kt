/*
 * Singleton TrackingScreen constant for migration step one, identifier "migration_step_01_screen".
 */
package com.melvania.driver.utility.tracking

object MigrationOnboardingFirstScreen : TrackingScreen("migration_step_01_screen")
