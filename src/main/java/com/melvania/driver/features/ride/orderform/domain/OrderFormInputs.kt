/*
 * Events the view pushes in: a request to fetch, and dismissal.
 */
package com.melvania.driver.features.ride.orderform.domain

import io.reactivex.Observer

interface OrderFormInputs {

    val fetchOrderFormData: Observer<Unit>

    val dismissScreen: Observer<Unit>

}
