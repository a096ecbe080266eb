/*
 * A deferred command that sends the same migrate-tap event as MigrateCommand, asks the coordinator
 * to show the confirm-password step, and emits DoNothing. Unlike MigrateCommand, which tracks as
 * soon as execute() is called, nothing here runs until the returned Single is subscribed.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.melvania.driver.features.migration.onboarding.MigrationOnboardingCoordinator
import com.melvania.driver.utility.tracking.MigrationOnboardingMigrateTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Single

class ShowConfirmPasswordCommand(
    private val coordinator: MigrationOnboardingCoordinator,
    private val trackingManager: TrackingManager
) : Command {
    override fun execute(): Single<InternalAction> =
        Single.fromCallable {
            trackingManager.event(MigrationOnboardingMigrateTappedEvent)
            coordinator.showConfirmPassword()
            DoNothing
        }
}
