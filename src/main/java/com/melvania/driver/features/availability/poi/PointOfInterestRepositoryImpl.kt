/*
 * Calls the stations endpoint with the coordinates' latitude and longitude and maps each response
 * list to domain stations. Any stream error becomes a single Failure(Unknown) item, so subscribers
 * never receive onError from this call. The whole chain subscribes on the injected scheduler.
 */
package com.melvania.driver.features.availability.poi

import com.melvania.driver.core.api.Result
import com.melvania.driver.core.model.Coordinates
import io.reactivex.Observable
import io.reactivex.Scheduler

class PointOfInterestRepositoryImpl(
        private val api: PointOfInterestApi,
        private val scheduler: Scheduler
) : PointOfInterestRepository {
    override fun getStations(coordinates: Coordinates): Observable<Result<List<Station>, PointOfInterestErrors>> =
            api.getStations(coordinates.latitude, coordinates.longitude)
                    .map { Result.Success(it.toStations()) as Result<List<Station>, PointOfInterestErrors> }
                    .onErrorReturn { Result.Failure(PointOfInterestErrors.Unknown) }
                    .subscribeOn(scheduler)
}
