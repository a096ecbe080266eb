/*
 * Fetches stations near coordinates, delivering success or a typed failure as stream items, not
 * errors.
 */
package com.melvania.driver.features.availability.poi

import com.melvania.driver.core.api.Result
import com.melvania.driver.core.model.Coordinates
import io.reactivex.Observable

interface PointOfInterestRepository {
    fun getStations(coordinates: Coordinates): Observable<Result<List<Station>, PointOfInterestErrors>>
}
