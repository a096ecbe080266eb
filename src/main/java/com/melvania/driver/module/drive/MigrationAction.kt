/*
 * Migration outcome: nothing, a soft phase carrying its status, or the hard phase.
 */
package com.melvania.driver.module.drive

import com.melvania.driver.core.model.MigrationStatus

sealed class MigrationAction {
    object DoNothing : MigrationAction()
    data class ApplySoftPhase(val status: MigrationStatus) : MigrationAction()
    object ApplyHardPhase : MigrationAction()
}
