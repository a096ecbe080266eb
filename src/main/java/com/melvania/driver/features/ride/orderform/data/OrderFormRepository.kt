/*
 * Contract for fetching the order form as text or an OrderFormError.
 */
package com.melvania.driver.features.ride.orderform.data

import com.melvania.driver.core.api.Result

import io.reactivex.Single

interface OrderFormRepository {

    fun getOrderForm(): Single<Result<String, OrderFormError>>

}
