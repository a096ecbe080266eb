/*
 * Holds the order form request status that each interactor state emission carries.
 */
package com.melvania.driver.features.ride.orderform.domain

data class OrderFormState(val orderForm: OrderFormRequestStatus)
