/*
 * Gson model for the driver's own ride count and deadline; either field may be absent.
 */
package com.melvania.driver.features.referral

import com.google.gson.annotations.SerializedName

data class SelfReferralInformationDto(
        @SerializedName("rides")
        val rides: Int? = null,
        @SerializedName("until")
        val until: Long? = null)
