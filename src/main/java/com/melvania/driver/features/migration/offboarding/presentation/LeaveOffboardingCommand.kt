/*
 * Command that records the close-tap tracking event, tells the coordinator to finish the screen
 * and yields DoNothing so no further command follows.
 */
package com.melvania.driver.features.migration.offboarding.presentation

import com.melvania.driver.features.migration.offboarding.MigrationOffboardingCoordinator
import com.melvania.driver.utility.tracking.MigrationOffboardingCloseTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Single

internal class LeaveOffboardingCommand(
    private val coordinator: MigrationOffboardingCoordinator,
    private val trackingManager: TrackingManager,
) : Command {

    /**
     * The event is sent before finish, so it is recorded even when finishing tears the screen
     * down.
     */
    override fun execute(): Single<InternalAction> = Single.fromCallable {
        trackingManager.event(MigrationOffboardingCloseTappedEvent)
        coordinator.finish()
        DoNothing
    }
}
