/*
 * Runs the ride summary screen's lifecycle: start attaches the view holder to the root view and
 * reports RideEndScreen to tracking, and a back press pushes into the interactor's dismissSummary.
 */
package com.melvania.driver.features.ride.summary

import com.melvania.driver.common.BackPressedListener
import com.melvania.driver.common.Coordinator
import com.melvania.driver.utility.tracking.RideEndScreen
import com.melvania.driver.utility.tracking.TrackingManager

class SummaryCoordinator(
        component: SummaryComponent,
        private val trackingManager: TrackingManager
) : Coordinator<SummaryComponent>(component), BackPressedListener {

    override fun onBackPressed(): Boolean {
        // Back press dismisses the summary and is always consumed
        component.interactor.dismissSummary.onNext(Unit)
        return true
    }

    override fun start() {
        component.viewHolder.addOnRootView()
        trackingManager.screen(RideEndScreen)
    }

    /**
     * The interactor's store is cleared before the view holder is detached.
     */
    override fun onRelease() {
        component.interactor.clear()
        component.viewHolder.detach()
    }

}
