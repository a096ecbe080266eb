/*
 * Turns the driver's state stream into a small store for the migration screens. Each migration is
 * shared to several action streams, merged and passed to a reducer. The reducer either updates the
 * status or returns a command: a router call on mainScheduler, an availability switch or a
 * migration URL fetch. The flag in SessionManager is global state that the onboarding stream
 * clears once it fires. clear() must be called to stop both the store and the shared subscription.
 */
package com.melvania.driver.features.migration.phases

import com.melvania.driver.core.model.Migration
import com.melvania.driver.core.model.MigrationPhase
import com.melvania.driver.core.model.MigrationStatus
import com.melvania.driver.core.model.State
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.availability.IdleState
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.features.availability.SwitchAvailability
import com.melvania.driver.features.migration.onboarding.domain.FetchMigrationUrlCommand
import com.melvania.driver.features.profile.data.ProfileRepository
import com.melvania.driver.features.ride.home.domain.doOnAction
import com.melvania.driver.service.driver_state.DriverStateManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import com.torvelix.nucleus.Action
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.NoCommand
import com.torvelix.nucleus.Store
import app.rx.shareReplay

class MigrationPhasesInteractorImpl(
    driverStateManager: DriverStateManager,
    router: PhasesRouter,
    repository: IdleStateRepository,
    profileRepository: ProfileRepository,
    ioScheduler: Scheduler,
    mainScheduler: Scheduler
) : MigrationPhasesInteractor {

    private val disposables = CompositeDisposable()

    /**
     * States with no migration are dropped. shareReplay replays the latest migration to every
     * derived stream, and its subscription is held in disposables.
     */
    private val migration = driverStateManager.currentFullRichState
        .filter { it.migration != null }
        .map { it.migration!! }
        .shareReplay(disposables, 1)

    private val actions = Observable.mergeArray(
        migration
            .map {
                // Repeated phases are collapsed by the later distinctUntilChanged. For example,
                // HARD, HARD, SUNSET yields ShowHardPhase once, then ShowSunsetPhase.
                when (it.phase) {
                    MigrationPhase.HARD -> ShowHardPhase
                    MigrationPhase.SUNSET -> ShowSunsetPhase
                    else -> DoNothing
                }
            }
            .distinctUntilChanged(),
        migration
            .distinctUntilChanged { previousMigration, newMigration -> previousMigration.status == newMigration.status }
            .map { UpdateMigrationStatus(it.status) },
        migration
            .distinctUntilChanged { previousMigration, newMigration -> previousMigration.phase == newMigration.phase }
            .map {
                // Compared by phase only, so the URL fetch runs once on entering SUNSET, not on
                // every status update.
                if (it.phase == MigrationPhase.SUNSET) CheckMigrationStaticInfo else DoNothing
            },
        // Evaluated only once: outside the soft phase the driver is switched off availability
        driverStateManager.currentFullRichState.distinctUntilChanged { previousState, newState -> previousState.migration?.phase == newState.migration?.phase }
            .map {
                // Reads the full state, so a null migration also counts as not SOFT. Phase HARD
                // with state AVAILABLE yields SwitchUnavailable, and phase SOFT yields DoNothing.
                if (it.migration?.phase != MigrationPhase.SOFT && it.state != State.UNAVAILABLE) {
                    SwitchUnavailable
                } else DoNothing
            }
            .take(1),
        driverStateManager.isLoading.map { SetStateLoadingVisibility(it) }.distinctUntilChanged(),
        migration
            .filter { shouldAutomaticallyDisplayOnboardingFlow(it) }
            .map { ShowOnboardingFlow }
            .doOnNext { SessionManager.shouldDisplayMigrationFlow = false }
            .distinctUntilChanged()
    )

    /**
     * Only UpdateMigrationStatus changes state. Every other handled action keeps the state and
     * returns a command, and unmatched actions such as DoNothing give NoCommand.
     */
    private val reducer = { _: Store<MigrationState>, (state, command): Pair<MigrationState, Command>, action: Action ->
        when (action) {
            is UpdateMigrationStatus -> state.copy(status = action.newStatus) to command
            is ShowHardPhase -> state to doOnAction(scheduler = mainScheduler) { router.attachHardPhase() }
            is ShowSunsetPhase -> state to doOnAction(scheduler = mainScheduler) { router.attachSunset() }
            is SwitchUnavailable -> state to SwitchAvailability(IdleState.DriverStatus.Available, repository, driverStateManager, ioScheduler)
            is ShowOnboardingFlow -> state to doOnAction(scheduler = mainScheduler) { router.switchToOnboardingFlow() }
            is CheckMigrationStaticInfo -> state to FetchMigrationUrlCommand(profileRepository, SessionManager)
            is SetStateLoadingVisibility -> state to doOnAction(scheduler = mainScheduler) {
                if (action.visible) {
                    router.showLoader()
                } else {
                    router.hideLoader()
                }
            }
            else -> state to NoCommand
        }
    }

    /**
     * State is built from each migration with isLoading true, and no reducer branch changes
     * isLoading.
     */
    private val nucleus = Store(migration.map { MigrationState(it.status, true) }, actions, reducer)

    override fun getMigrationState(): Observable<MigrationState> = nucleus.state()

    /**
     * Disposes the store before clearing the shared upstream subscription.
     */
    override fun clear() {
        nucleus.dispose()
        disposables.clear()
    }

    /**
     * True only while the session flag is set, the phase is HARD and the status is INITIALIAZED.
     * The onboarding stream resets the flag in doOnNext, so later migrations fail this check.
     */
    private fun shouldAutomaticallyDisplayOnboardingFlow(migration: Migration) =
        SessionManager.shouldDisplayMigrationFlow && migration.phase == MigrationPhase.HARD && migration.status == MigrationStatus.INITIALIAZED
}
