package com.melvania.driver.features.earning.data

import com.melvania.driver.core.dto.api.PriceTagDto
import com.melvania.driver.core.dto.api.richstate.RidePriceDto
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Ride DTO Model
 *
 * @property id id of ride
 * @property price price of ride
 * @property pickupAddress the address of ride's beginning
 * @property dropoffAddress the address of ride's end
 * @property date ride date
 */
data class RideStatistics(
    @SerializedName("_id")
    val id: String,

    @SerializedName("price")
    val price: PriceTagDto,

    @SerializedName("price_details")
    val priceDetails: RidePriceDto,

    @SerializedName("from")
    val pickupAddress: RideStatisticsAddress,

    @SerializedName("to")
    val dropoffAddress: RideStatisticsAddress?,

    @SerializedName("date")
    val date: Date,

    @SerializedName("flags")
    val flags: List<RideFlags>
)
