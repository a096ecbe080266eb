/*
 * Gson reads one week's ride count and revenue from the JSON fields count and ca.
 */
package com.melvania.driver.features.earning.data

import com.melvania.driver.core.dto.api.PriceTagDto
import com.google.gson.annotations.SerializedName

data class WeekEarning(
    @SerializedName("count")
    val rideCount: Int,

    @SerializedName("ca")
    val revenue: PriceTagDto,

    @SerializedName("extra")
    val metaData: List<OverviewMetadata>?
)
