/*
 * Services the offboarding graph takes from the logged-in driver component, which the activity
 * passes in. The presenter consumes every one, and the coordinator also uses tracking.
 */
package com.melvania.driver.features.migration.offboarding

import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.PackageManagerWrapper
import com.melvania.driver.utility.tracking.TrackingManager

import io.reactivex.Scheduler

interface MigrationOffboardingParentDependencies {
    val ioScheduler: Scheduler
    val idleStateRepository: IdleStateRepository
    val packageManagerWrapper: PackageManagerWrapper
    val driverStateManager: DriverStateManager
    val trackingManager: TrackingManager
}
