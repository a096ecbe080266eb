/*
 * Command that records a tracking event and asks the coordinator to install the target app, then
 * yields DoNothing so the reducer issues no further command.
 */
package com.melvania.driver.features.migration.offboarding.presentation

import com.melvania.driver.features.migration.offboarding.MigrationOffboardingCoordinator
import com.melvania.driver.utility.tracking.MigrationOffboardingDownloadTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Single

internal class InstallFreeNowAppCommand(
    private val coordinator: MigrationOffboardingCoordinator,
    private val trackingManager: TrackingManager,
) : Command {

    /**
     * fromCallable defers both side effects until the Single is subscribed, and each new
     * subscription runs them again.
     */
    override fun execute(): Single<InternalAction> = Single.fromCallable {
        trackingManager.event(MigrationOffboardingDownloadTappedEvent)
        coordinator.installFreeNowApp()
        DoNothing
    }
}
