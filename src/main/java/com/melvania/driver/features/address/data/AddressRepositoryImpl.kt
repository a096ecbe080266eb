/*
 * Implements the repository over the Retrofit API: each call maps the response DTO to a model,
 * wraps it in Result.Success, replaces any error with Failure(Unknown), and subscribes on the
 * injected scheduler.
 */
package com.melvania.driver.features.address.data

import com.melvania.driver.core.api.Result
import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.core.model.Location
import io.reactivex.Scheduler
import io.reactivex.Single

class AddressRepositoryImpl (private val addressApi: AddressApi,
                             private val scheduler: Scheduler): AddressRepository {

    override fun searchQuery(query: String, currentCoord: GpsCoordinates): Single<Result<List<Place>, AddressApiError>> {
        // The cast widens Success to the full Result type so onErrorReturn can emit a Failure; map
        // sits upstream, so exceptions from toModel also become Failure(Unknown) and the Single
        // does not error.
        return addressApi
                .autocomplete(query, currentCoord.toQueryParameters())
                .map { Result.Success(it.toModel()) as Result<List<Place>, AddressApiError> }
                .onErrorReturn { Result.Failure(AddressApiError.Unknown) }
                .subscribeOn(scheduler)
    }

    override fun getPlaceInformations(placeUrl: String): Single<Result<Location, AddressApiError>> {
        return addressApi
                .fetchPlaceDetail(placeUrl)
                .map{ Result.Success(it.toModel()) as Result<Location, AddressApiError> }
                .onErrorReturn{ Result.Failure(AddressApiError.Unknown) }
                .subscribeOn(scheduler)
    }

}
