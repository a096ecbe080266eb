/*
 * Lists the objects the activity component takes from the DriverLoggedCoordinator component passed
 * in by the activity. The Retrofit, schedulers, context, idle-state, tracking and driver-state
 * objects used by both modules come through these properties.
 */
package com.melvania.driver.features.migration.onboarding

import android.content.Context
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.tracking.TrackingManager
import io.reactivex.Scheduler
import retrofit2.Retrofit

interface MigrationOnboardingParentDependencies {
    val driverStateManager: DriverStateManager
    val context: Context
    val retrofit: Retrofit
    val ioScheduler: Scheduler
    val mainScheduler: Scheduler
    val idleStateRepository: IdleStateRepository
    val trackingManager: TrackingManager
}
