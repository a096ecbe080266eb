/*
 * Holds one day's date and its ride flags; Gson reads the list from the JSON field flags.
 */
package com.melvania.driver.features.earning.data

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DailyActivity(
    @SerializedName("date")
    val date: Date,
    @SerializedName("flags")
    val badges: List<RideFlags>
)
