/*
 * Streams the payment view holder observes: booleans toggle groups, dialogs and loading state, and
 * PriceTag streams give the discount and client amounts.
 */
package com.melvania.driver.features.payment.presentation

import com.melvania.driver.core.model.PriceTag

import io.reactivex.Observable

interface RootOut {
    val displayDiscount: Observable<Boolean>
    val discountAmount: Observable<PriceTag>
    val clientPrice: Observable<PriceTag>
    val confirmationDialog: Observable<Boolean>
    val isLoading: Observable<Boolean>
    val displayPriceDetailBtn: Observable<Boolean>
}
