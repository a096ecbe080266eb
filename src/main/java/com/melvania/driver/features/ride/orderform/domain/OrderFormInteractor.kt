package com.melvania.driver.features.ride.orderform.domain

import io.reactivex.Observable

internal interface OrderFormInteractor : OrderFormInputs {

    val state: Observable<OrderFormState>

    /**
     * The coordinator calls this on release, before it detaches the view.
     */
    fun clear()

}
