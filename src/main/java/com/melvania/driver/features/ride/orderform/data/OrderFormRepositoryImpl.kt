/*
 * Fetches the form and wraps its html text in a Result. Any upstream error becomes
 * Failure(UNKNOWN), so callers receive failures as values, not stream errors.
 */
package com.melvania.driver.features.ride.orderform.data

import com.melvania.driver.core.api.Result

import io.reactivex.Scheduler
import io.reactivex.Single

internal class OrderFormRepositoryImpl(
    private val api: OrderFormApi,
    private val scheduler: Scheduler
) : OrderFormRepository {

    override fun getOrderForm(): Single<Result<String, OrderFormError>> =
        api.getOrderForm()
            .map<Result<String, OrderFormError>> {
                Result.Success(it.htmlContent)
            }
            .onErrorReturn {
                Result.Failure(OrderFormError.UNKNOWN)
            }
            .subscribeOn(scheduler)

    companion object

}
