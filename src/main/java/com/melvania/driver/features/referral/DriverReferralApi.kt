/*
 * Declares two Retrofit POST endpoints: one sends the referred contact's details and the referring
 * driver's email as query parameters, the other fetches referral stats.
 */
package com.melvania.driver.features.referral

import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Query

interface DriverReferralApi {

    @POST("/driver_invite")
    fun referDriver(
            @Query("contactLastname") contactLastname: String,
            @Query("contactFirstname") contactFirstname: String,
            @Query("contactEmail") contactEmail: String,
            @Query("contactPhone") contactPhone: String,
            @Query("driverEmail") driverEmail: String
    ): Single<Unit>

    @POST("/driver_invite_stats")
    fun getReferralStats(): Single<DriverReferralsResponseDto>
}
