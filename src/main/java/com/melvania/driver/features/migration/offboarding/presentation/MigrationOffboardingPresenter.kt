/*
 * Turns the offboarding screen's two taps into commands through a Store. Taps pushed into the
 * public subjects become external actions, the reducer pairs each action with a command, and the
 * commands carry out the side effects. Closing with a known driver id first switches driver
 * availability and leaves only once DriverStateSwitchFinished arrives; without an id it leaves at
 * once. Opening either launches or installs the target app, chosen by a flag read once at
 * construction.
 */
package com.melvania.driver.features.migration.offboarding.presentation

import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.features.migration.offboarding.MigrationOffboardingCoordinator
import com.melvania.driver.features.migration.onboarding.domain.DriverStateSwitchFinished
import com.melvania.driver.features.migration.onboarding.domain.SwitchDriverAvailableStatusCommand
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.PackageManagerWrapper
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.swipr.Presenter
import com.torvelix.nucleus.Action
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.ExternalAction
import com.torvelix.nucleus.NoCommand
import com.torvelix.nucleus.Store
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

class MigrationOffboardingPresenter(
    packageManager: PackageManagerWrapper,
    coordinator: MigrationOffboardingCoordinator,
    sessionManager: SessionManager,
    idleStateRepository: IdleStateRepository,
    scheduler: Scheduler,
    driverStateManager: DriverStateManager,
    trackingManager: TrackingManager,
) : Presenter(), MigrationOffboardingInputs {

    /**
     * PublishSubject keeps no history, so only taps sent after the Store subscribes reach the
     * reducer.
     */
    override val closeClicked: PublishSubject<Unit> = PublishSubject.create<Unit>()
    override val openFreeNowClicked: PublishSubject<Unit> = PublishSubject.create<Unit>()

    private val externalActions: Observable<ExternalAction> = Observable.mergeArray(
        closeClicked.map { CloseClicked },
        openFreeNowClicked.map { OpenFreeNowClicked }
    )

    /**
     * Read only here; every reducer branch returns the state unchanged, so installing the app
     * while this screen stays open does not switch the button to launching.
     */
    private val initialState = State(
        hasInstalledFreeNow = packageManager
            .isApplicationInstalled("taxi.android.driver", 0)
    )

    /**
     * The store argument and the previous command are ignored; only the current state and the
     * incoming action pick the next command.
     */
    private val reducer: (
        Store<State>,
        Pair<State, Command>,
        Action
    ) -> Pair<State, Command> = { _, (state, _), action ->
        when (action) {
            is CloseClicked -> {
                // A missing profile or a missing driver id both fall through to leaving at once
                // without touching availability.
                val driverId = sessionManager.profile?.driverId

                driverId?.let {
                    state to SwitchDriverAvailableStatusCommand(
                        idleStateRepository,
                        it,
                        scheduler,
                        driverStateManager,
                        true
                    )
                } ?: run {
                    state to LeaveOffboardingCommand(coordinator, trackingManager)
                }
            }
            is OpenFreeNowClicked -> {
                if (state.hasInstalledFreeNow) {
                    state to LaunchFreeNowAppCommand(coordinator, trackingManager)
                } else {
                    // User wants to install FreeNow from the migration offboarding modal
                    state to InstallFreeNowAppCommand(coordinator, trackingManager)
                }
            }
            // Second half of the close flow: leave the screen once the availability switch reports
            // that it finished.
            DriverStateSwitchFinished -> {
                state to LeaveOffboardingCommand(coordinator, trackingManager)
            }
            else -> {
                state to NoCommand
            }
        }
    }

    /**
     * Declared after externalActions, initialState and reducer because Kotlin initialises
     * properties in order; moving it higher would hand uninitialised values to the Store.
     */
    private val nucleus =
        Store(initialState, externalActions, reducer)

    /**
     * Only the Store is cleared; the two subjects are not completed here.
     */
    fun clear() {
        nucleus.clear()
    }
}
