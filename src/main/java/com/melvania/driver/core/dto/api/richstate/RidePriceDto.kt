/*
 * Turns the Gson-mapped ride price payload into the domain Price, converting each Double amount to
 * Float and tagging it with the one shared currency.
 */
package com.melvania.driver.core.dto.api.richstate

import com.melvania.driver.core.model.Price
import com.melvania.driver.core.model.PriceTag
import com.melvania.driver.features.earning.data.RideFlags
import com.melvania.driver.features.earning.data.getCommission
import com.google.gson.annotations.SerializedName

data class RidePriceDto(
    @SerializedName("badges")
    val badges: List<RideFlags>?,
    @SerializedName("start_price")
    val startPrice: Double,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("rider_discount")
    val riderDiscount: Double? = null,
    @SerializedName("explanation")
    val explanation: ArrayList<RidePriceExplanationDto>? = null,
) {
    /**
     * Arguments go in order start price, final price, optional discount, bill lines from
     * explanation (an empty list if it is absent), then commission from badges, null without
     * badges.
     */
    fun toPrice(): Price = Price(
        PriceTag(startPrice.toFloat(), currency),
        PriceTag(price.toFloat(), currency),
        // a zero discount is treated as no discount
        riderDiscount
            ?.takeIf { it != 0.0 }
            ?.let { PriceTag(it.toFloat(), currency) },
        explanation.toBillLines(currency),
        badges?.getCommission()
    )
}
