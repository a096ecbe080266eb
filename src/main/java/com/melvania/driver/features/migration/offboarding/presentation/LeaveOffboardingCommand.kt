package com.melvania.driver.features.migration.offboarding.presentation

import com.melvania.driver.features.migration.offboarding.MigrationOffboardingCoordinator
import com.melvania.driver.utility.tracking.MigrationOffboardingCloseTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import e.d.a.b
import e.d.a.d_2
import io.reactivex.Single

internal class LeaveOffboardingCommand(
    private val coordinator: MigrationOffboardingCoordinator,
    private val trackingManager: TrackingManager,
) : b {

    /**
     * The close event is tracked before finish(); if tracking throws, finish() is skipped and the
     * Single errors.
     */
    override fun execute(): Single<d_2> = Single.fromCallable {
        trackingManager.event(MigrationOffboardingCloseTappedEvent)
        coordinator.finish()
        DoNothing
    }
}
