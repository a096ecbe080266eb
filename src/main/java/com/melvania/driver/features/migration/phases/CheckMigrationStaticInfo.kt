package com.melvania.driver.features.migration.phases

import com.torvelix.nucleus.InternalAction as MigrationPhase

/**
 * The [MigrationPhase] checking the migration's static information.
 */
object CheckMigrationStaticInfo : MigrationPhase
