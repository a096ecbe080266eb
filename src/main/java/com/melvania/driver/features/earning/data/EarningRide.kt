/*
 * Domain view of one ride, built by toEarningRide; dropOff and commission are null when the source
 * has no drop-off address or no commission flag.
 */
package com.melvania.driver.features.earning.data

import com.melvania.driver.core.dto.api.BillLine
import com.melvania.driver.core.model.PriceTag
import java.util.ArrayList
import java.util.Calendar

data class EarningRide(
    val id: String,
    val date: Calendar,
    val pickup: EarningAddress,
    val dropOff: EarningAddress?,
    val finalPrice: PriceTag,
    val startingPrice: PriceTag,
    val currency: String,
    val billingLines: ArrayList<BillLine>,
    val commission: Double?
)
