/*
 * Groups a starting and current price with an optional rider discount, bill lines and a nullable
 * commission.
 */
package com.melvania.driver.core.model

import com.melvania.driver.core.dto.api.BillLine

import java.util.ArrayList

data class Price(
    val startPrice: PriceTag,
    val price: PriceTag,
    val riderDiscount: PriceTag?,
    val billLines : ArrayList<BillLine>,
    val commission : Double?
)
