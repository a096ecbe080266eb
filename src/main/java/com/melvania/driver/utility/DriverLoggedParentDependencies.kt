/*
 * Declares, as read-only properties, each value a parent scope has to supply to the logged-in
 * driver scope; it contains no logic. Many properties match DriverLoggedModule's factory
 * parameters by type and name, such as the state poller and manager, position interactor, sticker
 * coordinator, notification builder, sound manager and background state holder, so an
 * implementation is what feeds those methods. Each property is a val, so the implementation
 * decides whether a read returns one shared instance or a new one.
 */
package com.melvania.driver.utility

import android.content.Context

import com.melvania.driver.core.BackgroundStateHolder
import com.melvania.driver.core.manager.SoundManager
import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.core.provider.context.Store
import com.melvania.driver.core.provider.context.UserPreferencesManager
import com.melvania.driver.features.auth.SessionCredentialsStore
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.auth.data.SessionCredentials
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.features.notifications.DialogManager
import com.melvania.driver.features.notifications.NotificationAcknowledgeRepository
import com.melvania.driver.module.drive.DestinationModeManager
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.service.driver_state.DriverStatePoller
import com.melvania.driver.service.notification.NotificationBuilder
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.service.sticker.StickerCoordinator
import com.melvania.driver.supplier.AppSupplierManager
import com.melvania.driver.utility.reporting.BugReporterManager
import com.melvania.driver.utility.tracking.TrackingManager

import app.time.CalendarProvider

import io.reactivex.Scheduler

import retrofit2.Retrofit

interface DriverLoggedParentDependencies {
    val driverStatePoller: DriverStatePoller
    val driverStateManager: DriverStateManager

    val context: Context
    val numberFormatProvider: NumberFormatProvider

    val notificationBuilder: NotificationBuilder
    val stickerCoordinator: StickerCoordinator

    /**
     * Both this and mainScheduler are plain Scheduler values. Only the property name tells them
     * apart, so an implementation must return each one under the right name.
     */
    val ioScheduler: Scheduler
    val positionInteractor: PositionInteractor

    val packageManagerWrapper: PackageManagerWrapper
    /**
     * Named notificationManager but typed DialogManager.
     */
    val notificationManager: DialogManager
    val acknowledgeRepository: NotificationAcknowledgeRepository

    val mainScheduler: Scheduler
    val soundManager: SoundManager
    val trackingManager: TrackingManager
    val measureFormatter: MeasureFormatter
    val retrofit: Retrofit
    val sessionManager: SessionManager
    val appSupplierManager: AppSupplierManager
    val bugReporter: BugReporterManager
    /**
     * A generic Store of SessionCredentials; sessionStore further down is the separate
     * SessionCredentialsStore type, so these are two distinct properties to supply.
     */
    val sessionCredentialStore: Store<SessionCredentials>
    val userPreferencesManager: UserPreferencesManager
    val devicePreferencesManager: DevicePreferencesManager
    val backgroundStateHolder: BackgroundStateHolder
    val destinationModeManager: DestinationModeManager
    val sessionStore: SessionCredentialsStore
    val calendarProvider: CalendarProvider
    /**
     * The type that MeasureFormatter's constructor and NumberFormatProvider.getPercentInstance
     * take.
     */
    val localeProvider: LocaleProvider
    val idleStateRepository: IdleStateRepository
}
