/*
 * Sends the cash-payment confirmation for one ride and turns the repository result into a result
 * action: RidePayed on success, RidePaymentFailed on failure. On success it also calls the driver
 * state manager's waitForStates with the AVAILABLE state.
 */
package com.melvania.driver.features.payment.domain

import com.melvania.driver.core.api.Result
import com.melvania.driver.core.model.State
import com.melvania.driver.features.ride.ride.data.RideApiError
import com.melvania.driver.features.ride.ride.data.RideRepository
import com.melvania.driver.service.driver_state.DriverStateManager
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction as CommandResult
import io.reactivex.Single

class ConfirmPaymentCommand(
    private val driverStateManager: DriverStateManager,
    private val rideRepository: RideRepository,
    private val rideId: String,
    private val payCash: Boolean
) : Command {
    override fun execute(): Single<CommandResult> {
        return rideRepository.confirmCash(rideId, payCash)
            .doOnSuccess { r ->
                if (r is Result.Success) {
                    // Runs in doOnSuccess, so before the map below, and only for a Success result;
                    // a Failure skips it entirely.
                    driverStateManager.waitForStates(
                        State.AVAILABLE
                    )
                }
            }
            .map { r: Result<Unit, RideApiError> ->
                when (r) {
                    is Result.Success -> RidePayed

                    is Result.Failure -> RidePaymentFailed
                }
            }
    }
}
