/*
 * Declares the HTTP endpoints for driver login, logout and token refresh; login and logout are
 * reactive Singles, while refresh is a Call that its caller runs synchronously.
 */
package com.melvania.driver.features.auth.data

import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApi {

    @POST("/drivers/{driverId}/logout")
    fun logout(@Path("driverId") driverId: String): Single<Unit>

    @POST("/api/login")
    fun login(@Body loginEntity: LoginFormEntity): Single<LoginResponse>

    @Headers("Content-Type:application/json")
    @GET("/api/driver/refresh_token")
    fun refreshToken(): Call<RefreshTokenResponse>

}
