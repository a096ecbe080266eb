/*
 * Action carrying a new MigrationStatus; being a data class, equal statuses make equal actions.
 */
package com.melvania.driver.features.migration.phases

import com.melvania.driver.core.model.MigrationStatus
import com.torvelix.nucleus.ExternalAction

data class UpdateMigrationStatus(val newStatus: MigrationStatus) : ExternalAction
