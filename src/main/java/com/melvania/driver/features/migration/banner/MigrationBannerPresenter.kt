/*
 * Turns banner clicks and migration updates into actions for a Store, whose reducer keeps the
 * current Migration as state and picks what to run next. A click in the soft phase with a known
 * driver id first returns a driver state switch command, and routing waits for
 * DriverStateSwitchFinished. Any other click routes at once. Routing calls back into BannerRouter,
 * and the status of each state is exposed as ui.
 */
package com.melvania.driver.features.migration.banner

import com.melvania.driver.core.model.Migration
import com.melvania.driver.core.model.MigrationPhase
import com.melvania.driver.core.model.MigrationStatus
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.features.migration.onboarding.domain.DriverStateSwitchFinished
import com.melvania.driver.features.migration.onboarding.domain.SwitchDriverAvailableStatusCommand
import com.melvania.driver.features.ride.home.domain.doOnAction
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.tracking.MigrationBannerStartTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.swipr.Presenter
import com.torvelix.nucleus.Action
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.Store
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

class MigrationBannerPresenter(
    migrationStatus: Observable<Migration>,
    bannerRouter: BannerRouter,
    idleStateRepository: IdleStateRepository,
    sessionManager: SessionManager,
    ioScheduler: Scheduler,
    driverStateManager: DriverStateManager,
    trackingManager: TrackingManager
) : Presenter(), BannerOutputs, BannerInputs {

    /**
     * User interface outputs
     */
    override val ui: Observable<MigrationStatus>

    /**
     * User interface  inputs
     */
    override val bannerClicked: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Returns the next state and command for each action. The state only changes on
     * UpdateMigrationData, so routing always reads the latest migration data that arrived before
     * the action.
     */
    private val reducer: Store<Migration>.(Pair<Migration, Command>, Action) -> Pair<Migration, Command> =
        { (state, commands), action ->
            when (action) {
                is StartBannerAction -> {
                    // In the soft phase, the driver state is switched first
                    val driverId: String? = sessionManager.profile?.driverId
                    // A SOFT phase with no profile or a null driver id skips the switch and routes
                    // at once. For example, SOFT plus INITIALIAZED then calls
                    // startMigrationFlow(true) directly.
                    if (driverId != null && state.phase == MigrationPhase.SOFT) {
                        state to SwitchDriverAvailableStatusCommand(
                            idleStateRepository,
                            driverId,
                            ioScheduler,
                            driverStateManager,
                            false
                        )
                    } else {
                        // Otherwise the driver is routed right away
                        state to doOnAction {
                            routeDriverBasedOnMigrationStatus(
                                state,
                                bannerRouter,
                                trackingManager
                            )
                        }
                    }
                }
                // Routes with the state that is current at this point, so an update received
                // during the switch decides the destination.
                DriverStateSwitchFinished -> {
                    // Once the driver state switch has finished, the driver is routed
                    state to doOnAction {
                        routeDriverBasedOnMigrationStatus(
                            state,
                            bannerRouter,
                            trackingManager
                        )
                    }
                }
                is UpdateMigrationData -> {
                    // Replaces the state but keeps the pending command unchanged.
                    action.migrationData to commands
                }
                else -> state to commands
            }
        }

    private val nucleus: Store<Migration>

    init {
        nucleus = Store(
            migrationStatus,
            Observable.merge(
                bannerClicked.map { StartBannerAction },
                migrationStatus.map { UpdateMigrationData(it) }
            ),
            reducer
        )

        // Only the status reaches the view; the phase is used solely by the reducer and by
        // routing.
        ui = nucleus.state.map { it.status }
    }

    /**
     * MIGRATED opens the download flow, and INITIALIAZED tracks the start tap and opens onboarding
     * with isSoft true only for the SOFT phase. STARTED, COMPANY_NOT_MIGRATED and any other status
     * do nothing, so a click in those states has no effect beyond a possible driver state switch.
     */
    fun routeDriverBasedOnMigrationStatus(
        migration: Migration,
        router: BannerRouter,
        trackingManager: TrackingManager
    ) {
        when (migration.status) {
            MigrationStatus.MIGRATED -> router.startFreeNowDownloadFlow(trackingManager)
            MigrationStatus.INITIALIAZED -> {
                trackingManager.event(MigrationBannerStartTappedEvent)
                router.startMigrationFlow(migration.phase == MigrationPhase.SOFT)
            }
            else -> Unit
        }
    }
}
