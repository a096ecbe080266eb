/*
 * Top-level Gson model of the earnings response: currency, weekly overview and session statistics.
 */
package com.melvania.driver.features.earning.data

import com.google.gson.annotations.SerializedName

data class EarningResponse(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("week")
    val weekOverview: WeeksOverviewEarnings,
    @SerializedName("session")
    val sessionStatistics: SessionStatistics
)
