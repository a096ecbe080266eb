/*
 * Runs the screen lifecycle: start adds the view holder to its root view, and release clears the
 * interactor and then detaches the view holder.
 */
package com.melvania.driver.features.ride.pricedetail

import com.melvania.driver.common.Coordinator

class RidePriceDetailsCoordinator(
        ridePriceDetailsComponent: RidePriceDetailsComponent
): Coordinator<RidePriceDetailsComponent>(ridePriceDetailsComponent) {

    override fun onRelease() {
        component.interactor.clear()
        component.viewHolder.detach()
    }

    override fun start() { component.viewHolder.addOnRootView() }

}
