/*
 * Stages of the form request; only Success carries data, the fetched form text.
 */
package com.melvania.driver.features.ride.orderform.domain

sealed class OrderFormRequestStatus {

    object Idle : OrderFormRequestStatus()

    object Loading : OrderFormRequestStatus()

    data class Success(val orderForm: String) : OrderFormRequestStatus()

    object Failure : OrderFormRequestStatus()

}
