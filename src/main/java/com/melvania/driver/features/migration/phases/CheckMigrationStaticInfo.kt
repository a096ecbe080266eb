package com.melvania.driver.features.migration.phases

import state.machine.core.MigrationPhase

/**
 * The [MigrationPhase] checking the migration's static information.
 */
object CheckMigrationStaticInfo : MigrationPhase
