/*
 * Singleton TrackingScreen constant for migration step two, built from a fixed identifier.
 */
package com.melvania.driver.utility.tracking

object MigrationOnboardingSecondScreen : TrackingScreen("migration_step_02_screen")
