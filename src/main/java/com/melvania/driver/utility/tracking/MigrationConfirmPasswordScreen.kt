/*
 * Singleton TrackingScreen built from the fixed identifier "migration_confirm_screen".
 */
package com.melvania.driver.utility.tracking

object MigrationConfirmPasswordScreen : TrackingScreen("migration_confirm_screen")
