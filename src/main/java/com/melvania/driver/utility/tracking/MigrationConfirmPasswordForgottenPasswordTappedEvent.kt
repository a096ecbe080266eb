/*
 * Singleton event whose target string records a forgotten-password tap during migration.
 */
package com.melvania.driver.utility.tracking

object MigrationConfirmPasswordForgottenPasswordTappedEvent : TrackingEvent("migration_forgotten_pass_tapped")
