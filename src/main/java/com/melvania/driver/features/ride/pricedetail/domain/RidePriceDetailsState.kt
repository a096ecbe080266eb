/*
 * Display snapshot of a ride price: the starting price, the bill lines that explain it, and the
 * total.
 */
package com.melvania.driver.features.ride.pricedetail.domain

import com.melvania.driver.core.dto.api.BillLine
import com.melvania.driver.core.model.PriceTag

data class RidePriceDetailsState (
        val startPrice: PriceTag,
        val explanations: List<BillLine>,
        val totalPrice: PriceTag
)
