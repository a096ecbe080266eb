/*
 * Starts and stops the driver-state, position and surge pollers for a logged-in session. One
 * subscription starts all pollers whenever the driver is logged in and a car is present; another
 * stops or resumes surge polling when the driver's migration phase enters or leaves HARD or
 * SUNSET, recording the result in a flag that startPollers also reads. onRelease stops everything
 * and clears the session's stored state.
 */
package com.melvania.driver.module.login

import android.content.Context
import com.melvania.driver.PhoenixService
import com.melvania.driver.common.Coordinator
import com.melvania.driver.core.manager.CacheManager
import com.melvania.driver.core.model.MigrationPhase
import com.melvania.driver.core.provider.context.UserPreferencesManager
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.module.surge.SurgeInteractor
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.service.driver_state.DriverStatePoller
import com.melvania.driver.service.notification.NotificationDisplay
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.service.sticker.StickerInteractor
import com.melvania.driver.utility.DriverLoggedComponent
import com.torvelix.logging.info
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables

/**
 * In charge of the **opened** session part of Phoenix
 */
class DriverLoggedCoordinator(
        private val driverLoggedComponent: DriverLoggedComponent,
        private val sessionManager: SessionManager,
        private val context: Context,
        private val driverStatePoller: DriverStatePoller,
        private val positionInteractor: PositionInteractor,
        private val surgeInteractor: SurgeInteractor,
        private val driverStateManager: DriverStateManager,
        private val userPreferencesManager: UserPreferencesManager,
        private val stickerInteractor: StickerInteractor,
        private val notificationDisplay: NotificationDisplay,
        scheduler: Scheduler,
        private val disposables: CompositeDisposable = CompositeDisposable()
) : Coordinator<DriverLoggedComponent>(driverLoggedComponent) {

    /**
     * Written by the migration subscription and read in startPollers, which runs on the given
     * scheduler, possibly another thread.
     */
    @Volatile
    private var surgePollingBlocked = false

    /**
     * Both subscriptions live until onRelease clears disposables.
     */
    init {
        // Pollers start once the driver is logged in and a car is present, whichever comes last
        // (a driver with several cars picks one after this coordinator is attached).
        Observables.combineLatest(sessionManager.loggedIn, sessionManager.carSubject.filter { it.isPresent }.distinctUntilChanged())
                .filter { (loggedIn, _) -> loggedIn }
                .observeOn(scheduler)
                .subscribe { startPollers() }
                .addTo(disposables)

        // True only for HARD or SUNSET; a missing migration maps to false, and
        // distinctUntilChanged makes only changes of this value reach the subscriber.
        driverStateManager.currentFullRichState
                .map { it.migration?.phase == MigrationPhase.HARD || it.migration?.phase == MigrationPhase.SUNSET }
                .distinctUntilChanged()
                .subscribe { stopSurgePolling ->
                    surgePollingBlocked = stopSurgePolling
                    // If the flag already matches the poller state, neither branch runs; for
                    // example HARD while started stops polling, and a later change to false while
                    // stopped starts it again.
                    when {
                        stopSurgePolling && surgeInteractor.started -> surgeInteractor.stopPolling()
                        // This branch does not check the login state, so the first false emission
                        // starts surge polling if it is not already running.
                        !stopSurgePolling && !surgeInteractor.started -> surgeInteractor.startPolling()
                    }
                }.addTo(disposables)
    }

    /**
     * Each poller is checked first, so repeated emissions, such as another car or a new login, do
     * not start one twice.
     */
    private fun startPollers() {
        if (!driverStatePoller.isStarted) {
            info {
                "Start Driver-State polling"
            }
            driverStatePoller.start()
        }
        if (!positionInteractor.started) {
            info {
                "Start driver position recovering"
            }
            positionInteractor.start()
        }
        // While blocked, surge polling is skipped here and started later by the migration
        // subscription once the block lifts.
        if (!surgeInteractor.started && !surgePollingBlocked) {
            info {
                "Start surge zones polling"
            }
            surgeInteractor.startPolling()
        }
    }

    /**
     * Stops all three without checking whether they were started.
     */
    private fun stopPollers() {
        driverStatePoller.stop()
        positionInteractor.stop()
        surgeInteractor.stopPolling()
    }

    fun launchDriverStateService() {
        PhoenixService.startService(context)
    }

    /**
     * Pollers are stopped and both subscriptions disposed first, so emissions from the session and
     * state resets below no longer reach startPollers or the surge branch.
     */
    override fun onRelease() {
        info {
            "Release all classes having this scope"
        }
        stopPollers()
        disposables.clear()
        stickerInteractor.clear()
        notificationDisplay.clear()
        PhoenixService.stopService(context)
        sessionManager.reset()
        userPreferencesManager.clear()
        driverLoggedComponent.sessionStore.remove()
        driverStateManager.resetState(false)
        CacheManager.reset()
        driverLoggedComponent.appSupplierManager.userDisconnected()
    }
}
