/*
 * Gson-mapped referral stats body: a required threshold, plus optional self-referral data and
 * referred-driver list.
 */
package com.melvania.driver.features.referral

import com.google.gson.annotations.SerializedName

data class DriverReferralsResponseDto(
    @SerializedName("threshold") val threshold: Int,
    @SerializedName("myself") val myself: SelfReferralInformationDto? = null,
    @SerializedName("referred") val referred: ArrayList<ReferredDriverDto>? = null
)
