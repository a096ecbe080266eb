/*
 * Pairs a Float amount with its currency string as one value.
 */
package com.melvania.driver.core.model

data class PriceTag(
    val amount: Float,
    val currency: String
)
