package com.melvania.driver.features.migration.phases

import state.machine.core.MigrationPhase

/**
 * A [MigrationPhase] doing nothing
 */
object DoNothing : MigrationPhase
