/*
 * Streams that the payment detail view reads: the bill lines with the start price, the final
 * price, and whether to show the discount note.
 */
package com.melvania.driver.features.payment.presentation

import com.melvania.driver.core.dto.api.BillLine
import com.melvania.driver.core.model.PriceTag
import io.reactivex.Observable

interface DetailOut {

    val explanations: Observable<Pair<List<BillLine>, PriceTag>>

    val total: Observable<PriceTag>

    val displayDiscountExplanation: Observable<Boolean>
}
