/*
 * Outputs to the view: the driver status and the migration display model.
 */
package com.melvania.driver.features.availability

import io.reactivex.Observable

interface Out {
    val state: Observable<IdleState.DriverStatus>
    val migration: Observable<MigrationUiModel>
}
