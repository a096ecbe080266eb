/*
 * Sets the driver's availability through the idle repository on the IO scheduler and emits a
 * single DriverStateSwitchFinished action. Success and failure both end in that same action, so
 * the caller learns only that the switch ended.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.melvania.driver.features.availability.AvailabilityResponse
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.service.driver_state.DriverStateManager

import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction

import io.reactivex.Scheduler
import io.reactivex.Single

class SwitchDriverAvailableStatusCommand(
    private val idleRepository: IdleStateRepository,
    private val driverId: String,
    private val ioScheduler: Scheduler,
    private val driverStateManager: DriverStateManager,
    private val availableStatus: Boolean
) : Command {

    /**
     * firstOrError takes the first response, and an empty stream becomes an error that
     * onErrorReturn also maps to DriverStateSwitchFinished.
     */
    override fun execute(): Single<InternalAction> =

        idleRepository.updateAvailability(driverId, availableStatus).firstOrError()
            .subscribeOn(ioScheduler)
            .doOnSuccess { response: AvailabilityResponse ->
                if (availableStatus) {
                    // These calls run only when switching to available, and any exception they
                    // throw is also turned into DriverStateSwitchFinished.
                    driverStateManager.waitForStates(com.melvania.driver.core.model.State.AVAILABLE)
                    driverStateManager.forceQuickUpdate()
                }
            }
            .map { DriverStateSwitchFinished as InternalAction }
            .onErrorReturn { DriverStateSwitchFinished }
}
