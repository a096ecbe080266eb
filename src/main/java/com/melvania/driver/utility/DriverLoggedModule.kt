/*
 * Builds the objects of the logged-in driver scope from dependencies passed in as arguments, and
 * holds no state of its own. The notification display is chosen by Android version and bound
 * before it is returned. NotificationDisplay is also a parameter of provideCoordinator, so the
 * display is built before the coordinator. The sticker interactor gets a true/false stream derived
 * from the background state, not the holder itself.
 */
package com.melvania.driver.utility

import android.content.Context
import android.os.Build

import com.melvania.driver.core.BackgroundState
import com.melvania.driver.core.BackgroundStateHolder
import com.melvania.driver.core.manager.SoundManager
import com.melvania.driver.core.provider.context.UserPreferencesManager
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.module.login.DriverLoggedCoordinator
import com.melvania.driver.module.surge.SurgeInteractor
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.service.driver_state.DriverStatePoller
import com.melvania.driver.service.notification.DefaultNotificationDisplay
import com.melvania.driver.service.notification.NotificationBuilder
import com.melvania.driver.service.notification.NotificationDisplay
import com.melvania.driver.service.notification.NotificationInteractor
import com.melvania.driver.service.notification.PreviousVersionsNotificationDisplay
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.service.sticker.StickerCoordinator
import com.melvania.driver.service.sticker.StickerInteractor

import io.reactivex.Scheduler

class DriverLoggedModule {

    /**
     * Passes its arguments through unchanged except for order. The scheduler is the seventh
     * parameter here but goes last to the DriverLoggedCoordinator constructor, so keep both lists
     * aligned when either one changes.
     */
    fun provideCoordinator(
            component: DriverLoggedComponent,
            sessionManager: SessionManager,
            context: Context,
            driverStatePoller: DriverStatePoller,
            positionInteractor: PositionInteractor,
            surgeInteractor: SurgeInteractor,
            scheduler: Scheduler,
            driverStateManager: DriverStateManager,
            userPreferencesManager: UserPreferencesManager,
            stickerInteractor: StickerInteractor,
            notificationDisplay: NotificationDisplay
    ): DriverLoggedCoordinator =
            DriverLoggedCoordinator(
                    component,
                    sessionManager, context,
                    driverStatePoller,
                    positionInteractor,
                    surgeInteractor,
                    driverStateManager, userPreferencesManager,
                    stickerInteractor,
                    notificationDisplay,
                    scheduler
            )

    /**
     * bind() is applied to whichever branch is built, so callers always get an already-bound
     * display. soundManager is only used below Android 10 (Q).
     */
    fun provideNotificationDisplay(
            context: Context,
            notificationBuilder: NotificationBuilder,
            notificationInteractor: NotificationInteractor,
            soundManager: SoundManager
    ): NotificationDisplay =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10 (Q) and newer: no SoundManager is passed.
                DefaultNotificationDisplay(context, notificationBuilder, notificationInteractor)
            } else {
                // Older versions also receive the SoundManager.
                PreviousVersionsNotificationDisplay(
                        context, notificationBuilder, notificationInteractor, soundManager)
            }.apply { bind() }

    /**
     * Plain constructor call; the arguments keep the order in which they are received.
     */
    fun provideNotificationInteractor(
            surgeInteractor: SurgeInteractor,
            driverStateManager: DriverStateManager,
            backgroundStateHolder: BackgroundStateHolder,
            userPrefManager: UserPreferencesManager
    ): NotificationInteractor =
            NotificationInteractor(surgeInteractor, driverStateManager, backgroundStateHolder, userPrefManager)

    /**
     * StickerInteractor takes the coordinator first and the surge interactor second, the reverse
     * of this method's parameters. It gets a derived stream instead of the BackgroundStateHolder:
     * each state maps to true only when it equals BackgroundState.BACKGROUND, and to false for any
     * other state.
     */
    fun provideStickerInteractor(
            surgeInteractor: SurgeInteractor,
            stickerCoordinator: StickerCoordinator,
            driverStateManager: DriverStateManager,
            backgroundStateHolder: BackgroundStateHolder,
            scheduler: Scheduler
    ): StickerInteractor =
        StickerInteractor(
                stickerCoordinator,
                surgeInteractor,
                driverStateManager,
                backgroundStateHolder.backgroundState.map { it == BackgroundState.BACKGROUND },
                scheduler
        )

}
