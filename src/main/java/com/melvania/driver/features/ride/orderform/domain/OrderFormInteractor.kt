/*
 * Adds the observable form state and teardown through clear() to the inputs.
 */
package com.melvania.driver.features.ride.orderform.domain

import io.reactivex.Observable

interface OrderFormInteractor : OrderFormInputs {

    val state: Observable<OrderFormState>

    fun clear()

}
