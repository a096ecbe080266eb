package com.melvania.driver.features.referral

import io.reactivex.Single
import retrofit2.v.l
import retrofit2.v.q

interface DriverReferralApi {

    /**
     * Sends four contact strings plus driverEmail for the referring driver. Success carries no
     * body.
     */
    @l("/driver_invite")
    fun referDriver(
            @q("contactLastname") contactLastname: String,
            @q("contactFirstname") contactFirstname: String,
            @q("contactEmail") contactEmail: String,
            @q("contactPhone") contactPhone: String,
            @q("driverEmail") driverEmail: String
    ): Single<Unit>

    @l("/driver_invite_stats")
    fun getReferralStats(): Single<DriverReferralsResponseDto>
}
