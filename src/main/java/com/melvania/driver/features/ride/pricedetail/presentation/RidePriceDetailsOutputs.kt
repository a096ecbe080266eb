/*
 * Declares the two streams the price details screen displays: the total price, and the bill lines
 * paired with the start price.
 */
package com.melvania.driver.features.ride.pricedetail.presentation

import com.melvania.driver.core.dto.api.BillLine
import com.melvania.driver.core.model.PriceTag
import io.reactivex.Observable

interface RidePriceDetailsOutputs {
    val total: Observable<PriceTag>
    val explanations: Observable<Pair<List<BillLine>, PriceTag>>
}
