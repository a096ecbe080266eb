/*
 * Calls the API on the given scheduler, converts each response to domain models grouped by
 * category, and turns any stream error into a Failure value.
 */
package com.melvania.driver.features.availability.driversposition

import com.melvania.driver.core.api.Result
import io.reactivex.Observable
import io.reactivex.Scheduler

class DriverPositionRepositoryImpl(
    private val api: DriverPositionApi,
    private val scheduler: Scheduler
) : DriverPositionRepository {
    /**
     * The explicit map type widens Success to Result, so onErrorReturn can emit Failure. Because
     * of this, subscribers only get Result values and never an onError.
     */
    override fun getDriversPositions(driverId: String): Observable<Result<Map<DriverCategory, List<DriverPosition>>, DriverPositionError>> =
        api.getDriversPositions()
            .map<Result<Map<DriverCategory, List<DriverPosition>>, DriverPositionError>> {
                Result.Success(it.toDriversPositions().groupByCategory(driverId))
            }
            .onErrorReturn { Result.Failure(DriverPositionError.Unknown) }
            .subscribeOn(scheduler)
}
