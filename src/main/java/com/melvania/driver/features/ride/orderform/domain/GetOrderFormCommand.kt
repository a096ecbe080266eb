package com.melvania.driver.features.ride.orderform.domain

import com.melvania.driver.core.api.Result
import com.melvania.driver.features.ride.orderform.data.OrderFormError
import com.melvania.driver.features.ride.orderform.data.OrderFormRepository

import e.d.a.b
import e.d.a.d_2

import io.reactivex.Single

internal class GetOrderFormCommand(private val repository: OrderFormRepository) : b {

    /**
     * A Success becomes an event carrying the HTML; any Failure becomes GetOrderFormRequestFailed
     * and drops the error value.
     */
    override fun execute(): Single<d_2> =
        repository.getOrderForm()
            .map<d_2> {
                when(it) {
                    is Result.Success<String, OrderFormError> -> GetOrderFormRequestSucceeded(it.value)
                    is Result.Failure<String, OrderFormError> -> GetOrderFormRequestFailed
                }
            }

}
