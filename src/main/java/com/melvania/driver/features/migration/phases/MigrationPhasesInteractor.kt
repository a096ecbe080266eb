package com.melvania.driver.features.migration.phases

import io.reactivex.Observable

/**
 * Source of migration state, with a way to reset it.
 */
interface MigrationPhasesInteractor {

    /**
     * [Observable] of the migration state
     */
    fun getMigrationState(): Observable<MigrationState>

    /**
     * Clear state
     */
    fun clear()

}
