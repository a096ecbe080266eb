/*
 * Email and password pair that the repository turns into the migration request payload.
 */
package com.melvania.driver.features.migration.onboarding.domain

data class DriverMigrationInfo(
    val email: Email,
    val password: Password
)
