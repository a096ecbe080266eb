/*
 * Retrofit endpoints for resetting and changing a password; both return Single<Unit>, so only
 * success or error matters, and the reset POST passes the email as a query parameter.
 */
package com.melvania.driver.features.password

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PasswordApi {

    @POST("/drivers_forgot_password")
    fun forgotPassword(@Query("email") email: String): Single<Unit>

    @POST("/drivers/{driver_id}/update_password")
    fun updatePassword(@Path("driver_id") driverId: String, @Body updatePasswordBody: UpdatePasswordBody): Single<Unit>

}
