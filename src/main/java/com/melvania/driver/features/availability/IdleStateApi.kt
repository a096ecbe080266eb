/*
 * Retrofit endpoint that POSTs a driver's availability, with driverId placed into the URL path and
 * IdleStateBody sent as the request body.
 */
package com.melvania.driver.features.availability

import com.melvania.driver.module.drive.IdleStateBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface IdleStateApi {

    @POST("/drivers/{driverId}/set_available")
    fun updateAvailability(@Path("driverId") driverId: String, @Body body: IdleStateBody): Observable<Boolean>

}
