/*
 * Command that records a tracking event and asks the coordinator to launch the already installed
 * target app, then yields DoNothing to end the chain.
 */
package com.melvania.driver.features.migration.offboarding.presentation

import com.melvania.driver.features.migration.offboarding.MigrationOffboardingCoordinator
import com.melvania.driver.utility.tracking.MigrationOffboardingDownloadTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Single

internal class LaunchFreeNowAppCommand(
    private val coordinator: MigrationOffboardingCoordinator,
    private val trackingManager: TrackingManager,
) : Command {

    /**
     * Nothing happens at construction; the event and the launch run only when the returned Single
     * is subscribed.
     */
    override fun execute(): Single<InternalAction> = Single.fromCallable {
        trackingManager.event(MigrationOffboardingDownloadTappedEvent)
        coordinator.launchFreeNowApp()
        DoNothing
    }
}
