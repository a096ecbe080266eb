/*
 * Gson model for one referred driver; the mapping code reads until as a timestamp in seconds.
 */
package com.melvania.driver.features.referral

import com.google.gson.annotations.SerializedName

data class ReferredDriverDto(
        @SerializedName("firstname")
        val firstname: String,
        @SerializedName("lastname")
        val lastname: String,
        @SerializedName("rides")
        val rides: Int,
        @SerializedName("until")
        val until: Long)
