package com.melvania.driver.features.ride.orderform.data

import io.reactivex.Single

import retrofit2.v.l

internal interface OrderFormApi {

    /**
     * Fetches the current order form; the request sends no parameters or body.
     */
    @l("/drivers/current_order_form")
    fun getOrderForm(): Single<OrderFormResponse>

}
