/*
 * Retrofit endpoint that fetches the driver's earnings as a single RxJava response.
 */
package com.melvania.driver.features.earning.data

import io.reactivex.Single
import retrofit2.http.GET

interface EarningApi {
    @GET("/api/driver/earnings")
    fun get(): Single<EarningResponse>
}
