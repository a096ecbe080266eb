/*
 * Derives the order form view's outputs from the interactor's state stream: HTML content from
 * successful requests and a loader flag from the loading status. Both observables are built once,
 * at construction.
 */
package com.melvania.driver.features.ride.orderform.presentation

import com.melvania.driver.features.ride.orderform.domain.OrderFormInteractor
import com.melvania.driver.features.ride.orderform.domain.OrderFormOutputs
import com.melvania.driver.features.ride.orderform.domain.OrderFormRequestStatus
import com.torvelix.swipr.Presenter
import io.reactivex.Observable

class OrderFormPresenter(orderFormInteractor: OrderFormInteractor) : Presenter(),
    OrderFormOutputs {

    /**
     * States other than Success are dropped, and because the filter runs first, the cast in the
     * next step cannot fail.
     */
    override val content: Observable<String> = orderFormInteractor.state
        .filter { it.orderForm is OrderFormRequestStatus.Success }
        .map { (it.orderForm as OrderFormRequestStatus.Success).orderForm }

    /**
     * Emits for every state, so any status other than Loading, failures included, hides the
     * loader.
     */
    override val loaderVisibility: Observable<Boolean> =
        orderFormInteractor.state.map { it.orderForm == OrderFormRequestStatus.Loading }
}
