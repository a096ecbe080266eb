/*
 * Retrofit GET that fetches stations near the given latitude and longitude query parameters.
 */
package com.melvania.driver.features.availability.poi

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface PointOfInterestApi {
    @GET("/api/geo/stations")
    fun getStations(@Query("lat") latitude: Double, @Query("lng") longitude: Double): Observable<List<StationResponse>>
}
