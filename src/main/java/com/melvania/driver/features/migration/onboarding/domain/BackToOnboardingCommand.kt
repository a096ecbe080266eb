/*
 * Command that, once its Single is subscribed, records a back-tapped tracking event, asks the
 * coordinator to go back and emits DoNothing.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.melvania.driver.features.migration.onboarding.MigrationOnboardingCoordinator
import com.melvania.driver.utility.tracking.MigrationConfirmPasswordBackTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Single

class BackToOnboardingCommand(
    private val coordinator: MigrationOnboardingCoordinator,
    private val trackingManager: TrackingManager
) : Command {
    /**
     * fromCallable defers both side effects until subscription, so each subscription repeats them.
     */
    override fun execute(): Single<InternalAction> = Single.fromCallable {
        trackingManager.event(MigrationConfirmPasswordBackTappedEvent)
        coordinator.back()
        DoNothing
    }
}
