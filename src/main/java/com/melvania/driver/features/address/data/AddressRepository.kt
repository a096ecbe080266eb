/*
 * Turns query text near a GPS position into place suggestions, and a place URL into a Location,
 * with failures typed as Result values.
 */
package com.melvania.driver.features.address.data

import com.melvania.driver.core.api.Result
import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.core.model.Location
import io.reactivex.Single

interface AddressRepository {

    fun searchQuery(query: String, currentCoord: GpsCoordinates): Single<Result<List<Place>, AddressApiError>>

    fun getPlaceInformations(placeUrl: String): Single<Result<Location, AddressApiError>>

}
