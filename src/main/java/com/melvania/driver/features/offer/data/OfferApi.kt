/*
 * Retrofit endpoints that accept or refuse an offered ride. Each one POSTs with the ride id in the
 * path and returns a Boolean.
 */
package com.melvania.driver.features.offer.data

import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Path

interface OfferApi {
    @POST("/rides/{id}/refuse")
    fun refuseRide(@Path("id") rideId: String): Single<Boolean>

    @POST("/rides/{id}/accept")
    fun acceptRide(@Path("id") rideId: String): Single<Boolean>
}
