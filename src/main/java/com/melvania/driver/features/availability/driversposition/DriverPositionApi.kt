/*
 * A Retrofit endpoint that returns all drivers' positions in one response.
 */
package com.melvania.driver.features.availability.driversposition

import io.reactivex.Observable
import retrofit2.http.GET

interface DriverPositionApi {
    @GET("/drivers/positions")
    fun getDriversPositions(): Observable<DriversPositionsResponse>
}
