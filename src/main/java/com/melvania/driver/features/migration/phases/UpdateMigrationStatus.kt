package com.melvania.driver.features.migration.phases

import com.melvania.driver.core.model.MigrationStatus
import e.d.a.c

/**
 * As a data class, two updates carrying the same status compare equal.
 */
data class UpdateMigrationStatus(val newStatus: MigrationStatus) : c
