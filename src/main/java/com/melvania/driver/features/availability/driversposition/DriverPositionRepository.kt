/*
 * Supplies the other drivers' positions, grouped by category, as a Result that wraps either the
 * data or an error.
 */
package com.melvania.driver.features.availability.driversposition

import com.melvania.driver.core.api.Result
import io.reactivex.Observable

interface DriverPositionRepository {
    fun getDriversPositions(driverId: String): Observable<Result<Map<DriverCategory, List<DriverPosition>>, DriverPositionError>>
}
