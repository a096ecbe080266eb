/*
 * Asks the repository to switch the driver's availability and reports the outcome as
 * StatusChangeSucceed or StatusChangeFailed. It fails at once when there is no session id or when
 * oppositeAvailability() yields Error. Otherwise it prepares the driver state manager for the
 * target state and sends the request on ioScheduler.
 */
package com.melvania.driver.features.availability

import com.torvelix.nucleus.InternalAction as ActionResult
import com.torvelix.nucleus.Command
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.service.driver_state.DriverStateManager
import io.reactivex.Scheduler
import io.reactivex.Single

class SwitchAvailability(
    private val state: IdleState.DriverStatus,
    private val repository: IdleStateRepository,
    private val driverStateManager: DriverStateManager,
    private val ioScheduler: Scheduler
): Command {

    override fun execute(): Single<ActionResult> {
        val driverStatus = state.oppositeAvailability()
        val sessionId = SessionManager.sessionId ?: return Single.just(StatusChangeFailed)
        if (driverStatus == IdleState.DriverStatus.Error) return Single.just(StatusChangeFailed)

        // This call runs before the request is subscribed, so it happens even if the request later
        // fails.
        driverStateManager.waitForStatesAndLoad(driverStatus.toDriverState())

        // singleOrError turns an empty or multi-item response into an error. onErrorReturn maps
        // that error, like a failed request, to StatusChangeFailed.
        return repository.updateAvailability(
            sessionId,
            driverStatus == IdleState.DriverStatus.Available
        )
            .singleOrError()
            .doOnSuccess { driverStateManager.forceQuickUpdate() }
            .map { if (it is AvailabilityResponse.Error) StatusChangeFailed else StatusChangeSucceed }
            .onErrorReturn {
                StatusChangeFailed
            }
            .subscribeOn(ioScheduler)
    }
}
