/*
 * Holds one named amount from a price explanation; toBillLine narrows the Double to Float and
 * prices it in the currency the caller passes.
 */
package com.melvania.driver.core.dto.api.richstate

import com.melvania.driver.core.dto.api.BillLine
import com.melvania.driver.core.model.PriceTag
import com.google.gson.annotations.SerializedName

data class RidePriceExplanationDto(
    @SerializedName("name")
    var name: String,
    @SerializedName("value")
    var value: Double
) {
    fun toBillLine(currency: String) = BillLine(name, PriceTag(value.toFloat(), currency))
}
