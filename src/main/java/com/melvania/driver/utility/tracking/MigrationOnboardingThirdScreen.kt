/*
 * Singleton TrackingScreen constant for migration step three, identifier
 * "migration_step_03_screen".
 */
package com.melvania.driver.utility.tracking

object MigrationOnboardingThirdScreen : TrackingScreen("migration_step_03_screen")
