/*
 * Declares the referral calls the screens use; each returns a Single of Result holding either a
 * value or a DriverReferralError.
 */
package com.melvania.driver.features.referral

import com.melvania.driver.core.api.Result
import io.reactivex.Single

interface DriverReferralRepository {
    fun getReferralStats(): Single<Result<DriverReferralsResponseDto, DriverReferralError>>
    fun referDriver(lastName: String, firstName: String, email: String, phone: String, driverEmail: String): Single<Result<Unit, DriverReferralError>>
}
