package com.melvania.driver.features.earning.data

import com.google.gson.annotations.SerializedName

/**
 * Session DTO Model
 *
 * @property rides rides has been made in this session
 */
data class SessionStatistics(
    @SerializedName("rides")
    val rides: ArrayList<RideStatistics>,

    @SerializedName("daily_activities")
    val dailyActivities: List<DailyActivity>?
)
