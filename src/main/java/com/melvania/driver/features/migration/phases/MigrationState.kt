/*
 * Screen state holding the current migration status and a loading flag.
 */
package com.melvania.driver.features.migration.phases

import com.melvania.driver.core.model.MigrationStatus

data class MigrationState(
    val status: MigrationStatus,
    val isLoading: Boolean
)
