/*
 * Declares Retrofit calls for destination mode. POST sets the driver's destination, DELETE clears
 * it, and GET checks whether the zone allows it.
 */
package com.melvania.driver.module.drive

import com.melvania.driver.core.dto.api.DestinationDto

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

interface DestinationModeApi {

    @POST("/api/driver/destination")
    fun postDriverHome(@Body destinationDto: DestinationDto):
        Observable<Response<Unit>>

    @DELETE("/api/driver/destination")
    fun deleteDriverHome(): Observable<Response<Unit>>

    /**
     * As a Completable, a non-2xx reply arrives as an error rather than as a value.
     */
    @GET("/api/zone/destination_allowed")
    fun isDestinationAllowed(): Completable
}
