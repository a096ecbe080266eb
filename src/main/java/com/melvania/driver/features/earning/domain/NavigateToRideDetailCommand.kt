/*
 * Logs the selected ride id, then calls coordinator.showRideDetail on the given scheduler and
 * emits DoNothing once that call returns.
 */
package com.melvania.driver.features.earning.domain

import com.melvania.driver.features.earning.EarningCoordinator
import com.torvelix.logging.info
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Scheduler
import io.reactivex.Single

class NavigateToRideDetailCommand(private val coordinator: EarningCoordinator,
                                  private val rideId: String,
                                  private val schedulers: Scheduler) : Command {

    override fun execute(): Single<InternalAction> {
        // rideId is used only in this log entry; showRideDetail is called with no argument.
        info(mapOf("selected_ride_id" to rideId)) { "Show driver earning ride detail" }
        return Single.fromCallable<InternalAction> {
            coordinator.showRideDetail()
            DoNothing
        }.subscribeOn(schedulers)
    }
}
