/*
 * Retrofit endpoint that fetches the driver profile as one emission.
 */
package com.melvania.driver.features.profile.data

import io.reactivex.Single
import retrofit2.http.GET

interface ProfileApi {
  @GET("/api/driver")
  fun get(): Single<ProfileResponse>
}
