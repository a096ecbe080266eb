/*
 * A Command that, once its Single is subscribed, waits through the driver state manager until
 * condition holds, forces a quick update, then emits the then action, which defaults to DoNothing.
 */
package com.melvania.driver.features.ride.ride.domain

import com.torvelix.nucleus.Action
import com.torvelix.nucleus.Command
import com.melvania.driver.core.model.RichState
import com.melvania.driver.features.ride.home.domain.DoNothing
import com.melvania.driver.service.driver_state.DriverStateManager
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.Callable

internal class WaitForStateCommand(
    private val driverStateManager: DriverStateManager,
    private val condition: (RichState) -> Boolean,
    private val schedulers: Scheduler,
    private val then: Action = DoNothing
) : Command {

    override fun execute(): Single<Action> {
        return Single
            .fromCallable(Callable {
                // Both calls run in order on the given scheduler. If either throws, the Single
                // errors and then is not emitted.
                driverStateManager.waitForConditionAndLoad(condition)
                driverStateManager.forceQuickUpdate()
                then
            })
            .subscribeOn(schedulers)
    }
}
