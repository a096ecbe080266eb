package com.melvania.driver.features.migration.phases

import com.torvelix.nucleus.InternalAction as MigrationPhase

/**
 * A [MigrationPhase] doing nothing
 */
object DoNothing : MigrationPhase
