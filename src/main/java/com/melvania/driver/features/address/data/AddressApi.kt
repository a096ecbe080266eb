/*
 * Retrofit calls for address lookup: autocomplete suggestions for query text near a location
 * string, and a place detail fetch.
 */
package com.melvania.driver.features.address.data

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface AddressApi {

    @GET("api/geo/autocomplete")
    fun autocomplete(@Query(value = "q") query: String,
                     @Query(value = "location") location: String): Single<PlacesDto>

    @GET
    fun fetchPlaceDetail(@Url url: String): Single<PlaceDetailDto>

}
