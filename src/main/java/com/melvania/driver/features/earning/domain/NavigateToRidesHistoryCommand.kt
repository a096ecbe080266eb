/*
 * Logs the chosen week and then opens the rides history through the coordinator on the given
 * scheduler, emitting DoNothing once that call returns.
 */
package com.melvania.driver.features.earning.domain

import com.melvania.driver.features.earning.EarningCoordinator
import com.torvelix.logging.info
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Scheduler
import io.reactivex.Single

class NavigateToRidesHistoryCommand(private val coordinator: EarningCoordinator,
                                    private val weekType: WeekType,
                                    private val schedulers: Scheduler) : Command {

    override fun execute(): Single<InternalAction> {
        // weekType is logged by its enum name, such as "PREVIOUS" rather than 1. It is not passed
        // to showRidesHistory.
        info(mapOf("week_type" to weekType.toString())) { "Show driver earning ride history" }
        return Single.fromCallable<InternalAction> {
            coordinator.showRidesHistory()
            DoNothing
        }.subscribeOn(schedulers)
    }
}
