/*
 * When its Single is subscribed, this calls coordinator.exit() on the given scheduler. It then
 * emits DoNothing, which the earning reducer treats as unmatched, so the exit leaves the state
 * unchanged.
 */
package com.melvania.driver.features.earning.domain

import com.melvania.driver.features.earning.EarningCoordinator
import io.reactivex.Scheduler
import io.reactivex.Single
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction

class ExitEarningCommand(
    private val coordinator: EarningCoordinator,
    private val schedulers: Scheduler
) : Command {
    override fun execute(): Single<InternalAction> =
        Single.fromCallable {
            coordinator.exit()
            DoNothing as InternalAction
        }.subscribeOn(schedulers)
}
