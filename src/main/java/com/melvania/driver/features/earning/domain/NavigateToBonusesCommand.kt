/*
 * Runs coordinator.showBonuses inside a Single on the given scheduler and then emits DoNothing.
 * The navigation is a side effect, and the resulting action carries no data.
 */
package com.melvania.driver.features.earning.domain

import com.melvania.driver.features.earning.EarningCoordinator
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Scheduler
import io.reactivex.Single

class NavigateToBonusesCommand(private val coordinator: EarningCoordinator,
                               private val schedulers: Scheduler) : Command {

    override fun execute(): Single<InternalAction> =
        Single.fromCallable<InternalAction> {
            coordinator.showBonuses()
            DoNothing
        }.subscribeOn(schedulers)
}
