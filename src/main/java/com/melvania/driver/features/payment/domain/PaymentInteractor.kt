/*
 * Contract for payment screen logic: view actions in, a payment state stream out, then cleared
 * when done.
 */
package com.melvania.driver.features.payment.domain

import com.torvelix.nucleus.ExternalAction as ViewAction
import io.reactivex.Observable

interface PaymentInteractor {
    val state: Observable<PaymentState>

    fun setViewActions(viewActions: Observable<ViewAction>)
    fun clear()
}
