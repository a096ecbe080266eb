/*
 * Maps the interactor's idle state to view outputs: the driver status alone, and a show or hide
 * model for migration information.
 */
package com.melvania.driver.features.availability

import com.melvania.driver.core.model.MigrationStatus
import com.torvelix.swipr.Presenter
import io.reactivex.Observable

class IdleStatePresenter(private val idleStateInteractor: IdleStateInteractor) : Presenter(), Out {

    override val state: Observable<IdleState.DriverStatus> =
        idleStateInteractor.idleStatus.map { it.driverStatus }

    override val migration: Observable<MigrationUiModel> = idleStateInteractor.idleStatus
        .map {
            // Shown only when migration data is present and its status is not
            // COMPANY_NOT_MIGRATED; missing data also hides it.
            if (it.migrationData.isPresent &&
                it.migrationData.value.status != MigrationStatus.COMPANY_NOT_MIGRATED
            ) {
                MigrationUiModel.Show(it.migrationData.value)
            } else {
                MigrationUiModel.Hide
            }
        }

    /**
     * Clearing the interactor here ends its store together with the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        idleStateInteractor.clear()
    }

}
