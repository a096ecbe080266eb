/*
 * Actions for availability handling: do nothing, request a status toggle, report a new driver
 * status, or replace migration data, matching IdleState's two fields.
 */
package com.melvania.driver.features.availability

import com.melvania.driver.core.model.Migration

import app.optional.Optional

import com.torvelix.nucleus.Action

sealed class IdleAction: Action {
    object DoNothing: IdleAction()
    object RequestStatusChange: IdleAction()
    data class StateChanged(val newState: IdleState.DriverStatus): IdleAction()
    data class UpdateMigrationData(val migrationData: Optional<Migration>): IdleAction()
}
