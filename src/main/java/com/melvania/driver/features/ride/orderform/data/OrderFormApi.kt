/*
 * Retrofit endpoint that fetches the current order form with a POST carrying no body.
 */
package com.melvania.driver.features.ride.orderform.data

import io.reactivex.Single

import retrofit2.http.POST

internal interface OrderFormApi {

    @POST("/drivers/current_order_form")
    fun getOrderForm(): Single<OrderFormResponse>

}
