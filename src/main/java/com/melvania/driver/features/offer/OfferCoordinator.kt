/*
 * Runs the offer screen's lifecycle through the component. start attaches the view holder to the
 * container and records the new-offer screen view. onRelease detaches that view and then clears
 * the interactor.
 */
package com.melvania.driver.features.offer

import android.view.ViewGroup
import com.melvania.driver.common.Coordinator
import com.melvania.driver.utility.tracking.NewOfferScreen
import com.melvania.driver.utility.tracking.TrackingManager

class OfferCoordinator(
        component: OfferComponent,
        private val container: ViewGroup,
        private val trackingManager: TrackingManager
) : Coordinator<OfferComponent>(component) {
    override fun start() {
        component.viewHolder().addOnRootView(container)
        trackingManager.screen(NewOfferScreen)
    }

    override fun onRelease() {
        component.viewHolder().removeFromRootView()
        component.interactor().clear()
    }
}
