/*
 * Gson-mapped price with an amount and a currency code.
 */
package com.melvania.driver.core.dto.api

import com.google.gson.annotations.SerializedName

data class PriceTagDto(
    @SerializedName("amount") val amount: Float,
    @SerializedName("currency") val currency: String,
) {
    /**
     * True only for strictly positive amounts, so 0 and -1.5 both give false.
     */
    fun notZero() = amount > 0
}
