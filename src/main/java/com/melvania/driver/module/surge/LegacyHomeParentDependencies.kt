/*
 * Declares the values the legacy home component takes from its parent. LegacyHomeComponent lists
 * this interface as a component dependency, so Dagger can use each property here as a provision
 * when it injects MapActivity, without the legacy side building any of these objects itself.
 */
package com.melvania.driver.module.surge

import com.melvania.driver.core.manager.SoundManager
import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.core.provider.context.Store
import com.melvania.driver.features.auth.SessionCredentialsStore
import com.melvania.driver.features.auth.data.SessionCredentials
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.features.notifications.DialogManager
import com.melvania.driver.module.drive.DestinationModeManager
import com.melvania.driver.module.drive.map.SurgeTileProvider
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.supplier.AppSupplierManager
import com.melvania.driver.utility.LocaleProvider
import com.melvania.driver.utility.reporting.BugReporterManager
import com.melvania.driver.utility.tracking.TrackingManager
import io.reactivex.Scheduler
import retrofit2.Retrofit

/**
 * App dependencies needed in the legacy home scope
 */
interface LegacyHomeParentDependencies {
    val trackingManager: TrackingManager
    val driverStateManager: DriverStateManager
    val sessionStore: SessionCredentialsStore
    /**
     * Separate from sessionStore above: this one is typed by the generic Store of
     * SessionCredentials, so a request for that type resolves here.
     */
    val sessionCredentialsStore: Store<SessionCredentials>
    val retrofit: Retrofit
    val notificationManager: DialogManager
    val positionInteractor: PositionInteractor
    val ioScheduler: Scheduler
    val androidScheduler: Scheduler
    val soundManager: SoundManager
    val bugReporterManager: BugReporterManager
    /**
     * The shared surge poller; whoever holds it decides through startPolling and stopPolling
     * whether its surgeValue receives new ticks.
     */
    val surgeInteractor: SurgeInteractor
    val appSupplierManager: AppSupplierManager
    val devicePreferencesManager: DevicePreferencesManager
    /**
     * SurgeModule builds this on top of a SurgeResourceProvider made from a Context.
     */
    val surgeTileProvider: SurgeTileProvider
    val destinationModeManager: DestinationModeManager
    val idleStateRepository: IdleStateRepository
    val localeProvider: LocaleProvider
}
