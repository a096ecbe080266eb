package com.melvania.driver.features.payment.domain

import e.d.a.ViewAction
import io.reactivex.Observable

interface PaymentInteractor {
    val state: Observable<PaymentState>

    /**
     * Each call replaces the earlier view source; clear() releases it and the state.
     */
    fun setViewActions(viewActions: Observable<ViewAction>)
    fun clear()
}
