/*
 * Shows the overview through the coordinator on the supplied scheduler and then emits DoNothing,
 * so navigation never feeds data back into the state.
 */
package com.melvania.driver.features.earning.domain

import com.melvania.driver.features.earning.EarningCoordinator
import com.torvelix.logging.info
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Scheduler
import io.reactivex.Single

class NavigateToOverviewCommand(
    private val coordinator: EarningCoordinator,
    private val schedulers: Scheduler
) : Command {
    override fun execute(): Single<InternalAction> {
        // This log line is written as soon as execute is called, on the caller's thread, even if
        // the Single is never subscribed.
        info { "Show driver earning overview" }
        return Single.fromCallable<InternalAction> {
            coordinator.showOverview()
            DoNothing
        }.subscribeOn(schedulers)
    }
}
