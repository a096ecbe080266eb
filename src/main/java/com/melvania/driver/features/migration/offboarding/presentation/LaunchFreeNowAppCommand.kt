package com.melvania.driver.features.migration.offboarding.presentation

import com.melvania.driver.features.migration.offboarding.MigrationOffboardingCoordinator
import com.melvania.driver.utility.tracking.MigrationOffboardingDownloadTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import e.d.a.b
import e.d.a.d_2
import io.reactivex.Single

internal class LaunchFreeNowAppCommand(
    private val coordinator: MigrationOffboardingCoordinator,
    private val trackingManager: TrackingManager,
) : b {

    /**
     * Tracks the same download-tapped event as the install path, so tracking does not distinguish
     * launching from installing.
     */
    override fun execute(): Single<d_2> = Single.fromCallable {
        trackingManager.event(MigrationOffboardingDownloadTappedEvent)
        coordinator.launchFreeNowApp()
        DoNothing
    }
}
