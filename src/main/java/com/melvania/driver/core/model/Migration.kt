/*
 * Pairs a migration status with its phase.
 */
package com.melvania.driver.core.model

data class Migration(
    val status: MigrationStatus,
    val phase: MigrationPhase
)
