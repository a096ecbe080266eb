/*
 * Swaps the onboarding and confirm-password view holders in their shared container, reaching them
 * and the interactor through the component on each call. Finish and web-page requests are
 * forwarded to the lambdas supplied by the activity. A flag records which screen is showing, so a
 * back press either returns to onboarding or goes to the interactor as a close click. Each screen
 * switch also reports a tracking screen.
 */
package com.melvania.driver.features.migration.onboarding

import com.melvania.driver.common.BackPressedListener
import com.melvania.driver.common.Coordinator
import com.melvania.driver.utility.tracking.MigrationConfirmPasswordScreen
import com.melvania.driver.utility.tracking.MigrationOnboardingThirdScreen
import com.melvania.driver.utility.tracking.TrackingManager

class MigrationOnboardingCoordinatorImpl(
    component: MigrationOnboardingComponent,
    private val navigateToWebPage: (page: MigrationOnboardingCoordinator.WebPage) -> Unit,
    private val finish: () -> Unit,
    private val trackingManager: TrackingManager
): Coordinator<MigrationOnboardingComponent>(component), MigrationOnboardingCoordinator,
    BackPressedListener{

    /**
     * True only between showConfirmPassword and the next back; decides which branch onBackPressed
     * takes.
     */
    private var isConfirmPasswordDisplayed = false

    override fun showConfirmPassword() {
        isConfirmPasswordDisplayed = true
        component.migrationOnboardingViewHolder.removeFromRootView()
        component.confirmPasswordViewHolder.addOnRootView()
        trackingManager.screen(MigrationConfirmPasswordScreen)
    }

    override fun back(){
        isConfirmPasswordDisplayed = false
        component.confirmPasswordViewHolder.removeFromRootView()
        component.migrationOnboardingViewHolder.addOnRootView()
        trackingManager.screen(MigrationOnboardingThirdScreen)
    }

    override fun finish() {
        finish.invoke()
    }

    override fun navigateToWebPage(page: MigrationOnboardingCoordinator.WebPage) {
        navigateToWebPage.invoke(page)
    }

    /**
     * Attaches only the onboarding screen; the confirm-password screen is added later by
     * showConfirmPassword.
     */
    override fun start() {
        component.migrationOnboardingViewHolder.addOnRootView()
    }

    override fun onBackPressed(): Boolean {
        if(isConfirmPasswordDisplayed) {
            back()
        } else {
            component.interactor.closeClicked.onNext(Unit)
        }
        // Returns true in both branches, so every press is reported as handled.
        return true
    }

    /**
     * Detaches both view holders whichever is showing, then clears the interactor.
     */
    override fun onRelease() {
        component.migrationOnboardingViewHolder.removeFromRootView()
        component.confirmPasswordViewHolder.removeFromRootView()
        component.interactor.clear()
    }

}
