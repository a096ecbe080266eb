/*
 * Connects the offboarding component to the activity, with each interface method invoking the
 * matching callback passed in. start attaches the view holder and reports the screen to tracking.
 * onRelease reverses this by detaching the view and clearing the presenter.
 */
package com.melvania.driver.features.migration.offboarding

import com.melvania.driver.common.BackPressedListener
import com.melvania.driver.common.Coordinator
import com.melvania.driver.utility.tracking.MigrationOffboardingScreen
import com.melvania.driver.utility.tracking.TrackingManager

class MigrationOffboardingCoordinatorImpl(
    component: MigrationOffboardingComponent,
    private val finish: () -> Unit,
    private val lauchFreeNowApp: () -> Unit,
    private val installFreeNowApp: () -> Unit,
    private val trackingManager: TrackingManager
) : Coordinator<MigrationOffboardingComponent>(
    component
), MigrationOffboardingCoordinator, BackPressedListener {

    override fun finish() = finish.invoke()
    override fun installFreeNowApp() = installFreeNowApp.invoke()
    override fun launchFreeNowApp() = lauchFreeNowApp.invoke()
    override fun onBackPressed(): Boolean {
        // A back press is routed to the presenter as a close click and reported as handled, so the
        // presenter decides the outcome.
        component.presenter.closeClicked.onNext(Unit)
        return true
    }

    override fun onRelease() {
        component.viewHolder.removeFromRootView()
        component.presenter.clear()
    }

    override fun start() {
        component.viewHolder.addOnRootView()

        trackingManager.screen(MigrationOffboardingScreen)
    }
}
