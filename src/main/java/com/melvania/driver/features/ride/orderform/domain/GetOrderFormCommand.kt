/*
 * Command that runs the repository fetch and turns its Result into a reducer action: Success
 * becomes GetOrderFormRequestSucceeded carrying the text, and Failure becomes
 * GetOrderFormRequestFailed.
 */
package com.melvania.driver.features.ride.orderform.domain

import com.melvania.driver.core.api.Result
import com.melvania.driver.features.ride.orderform.data.OrderFormError
import com.melvania.driver.features.ride.orderform.data.OrderFormRepository

import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction

import io.reactivex.Single

internal class GetOrderFormCommand(private val repository: OrderFormRepository) : Command {

    override fun execute(): Single<InternalAction> =
        repository.getOrderForm()
            .map<InternalAction> {
                // The error value is dropped here, so every failure reaches the reducer as the
                // same action.
                when(it) {
                    is Result.Success<String> -> GetOrderFormRequestSucceeded(it.value)
                    is Result.Failure<String, OrderFormError> -> GetOrderFormRequestFailed
                }
            }

}
