/*
 * Ties the form's lifetime to the coordinator: start attaches the view; release clears the
 * interactor's subscriptions, then detaches the view.
 */
package com.melvania.driver.features.ride.orderform

import com.melvania.driver.common.Coordinator

class OrderFormCoordinator(
    orderFormComponent: OrderFormComponent
) : Coordinator<OrderFormComponent>(orderFormComponent) {

    override fun start() {
        component.viewHolder.addOnRootView()
    }

    override fun onRelease() {
        component.interactor.clear()
        component.viewHolder.detach()
    }

}
