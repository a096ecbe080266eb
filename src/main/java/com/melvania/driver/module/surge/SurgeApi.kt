/*
 * Retrofit description of the surge endpoint, queried by position and product.
 */
package com.melvania.driver.module.surge

import com.melvania.driver.core.dto.api.SurgeDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * API to fetch [Surge] data by location.
 */
interface SurgeApi {

    /**
     * Sends lat, lng and product as query parameters; the Single yields one SurgeDto or fails.
     */
    @GET("/api/surge")
    fun surge(@Query("lat") lat: Double, @Query("lng") long: Double, @Query("product") product: String): Single<SurgeDto>
}
