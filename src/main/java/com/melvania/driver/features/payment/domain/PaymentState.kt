/*
 * Immutable screen state; clientPrice is the discounted amount, driverPrice the full price, and
 * paymentState tracks the confirmation request.
 */
package com.melvania.driver.features.payment.domain

import com.melvania.driver.core.dto.api.BillLine
import com.melvania.driver.core.model.PriceTag
import com.melvania.driver.features.offer.domain.RequestState

data class PaymentState(
    val rideId: String,
    val startPrice: PriceTag,
    val clientPrice: PriceTag,
    val driverPrice: PriceTag,
    val discountAmount: PriceTag?,
    val explanations: List<BillLine>,
    val paymentState: RequestState
)
