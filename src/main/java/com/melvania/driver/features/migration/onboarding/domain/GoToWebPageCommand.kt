/*
 * Records a tracking event for the chosen web page, then asks the coordinator to navigate to that
 * page. Both steps run inside Single.fromCallable, so nothing happens until the returned Single is
 * subscribed. Tracking always comes before navigation.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.melvania.driver.features.migration.onboarding.MigrationOnboardingCoordinator
import com.melvania.driver.utility.tracking.MigrationOnboardingConditionsTappedEvent
import com.melvania.driver.utility.tracking.MigrationOnboardingInfoTappedEvent
import com.melvania.driver.utility.tracking.MigrationOnboardingPoliciesTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Single

class GoToWebPageCommand(
    private val coordinator: MigrationOnboardingCoordinator,
    private val webPage: MigrationOnboardingCoordinator.WebPage,
    private val trackingManager: TrackingManager
) : Command {
    override fun execute(): Single<InternalAction> =
        Single.fromCallable {
            // Only the three listed pages send a tracking event. Any other page skips tracking but
            // is still navigated to.
            when (webPage) {
                MigrationOnboardingCoordinator.WebPage.FreeNowInformations -> trackingManager.event(
                    MigrationOnboardingInfoTappedEvent
                )
                MigrationOnboardingCoordinator.WebPage.FreeNowTermsAndConditions -> trackingManager.event(
                    MigrationOnboardingConditionsTappedEvent
                )
                MigrationOnboardingCoordinator.WebPage.FreeNowPrivacyPolicies -> trackingManager.event(
                    MigrationOnboardingPoliciesTappedEvent
                )
                else -> {
                }
            }
            coordinator.navigateToWebPage(webPage)
            // The emitted action is DoNothing for every page.
            DoNothing
        }
}
