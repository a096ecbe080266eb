package com.melvania.driver.features.earning.data

import com.melvania.driver.core.dto.api.PriceTagDto
import com.google.gson.annotations.SerializedName

/**
 * Week Overview DTO Model
 *
 * @property previousWeek WeekEarning model of previous week
 * @property currentWeek WeekEarning model of current week
 */
data class WeeksOverviewEarnings(
    @SerializedName("prev")
    val previousWeek: WeekEarning,

    @SerializedName("current")
    val currentWeek: WeekEarning,

    @SerializedName("tipping")
    val tippingRevenue: PriceTagDto
)
