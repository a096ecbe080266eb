/*
 * Shows the payment detail screen through the coordinator as soon as execute is called, without
 * producing any result action.
 */
package com.melvania.driver.features.payment.domain

import com.melvania.driver.features.payment.PaymentCoordinator
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction as CommandResult
import io.reactivex.Single

class NavigateToDetailCommand(
    private val coordinator: PaymentCoordinator
) : Command {
    override fun execute(): Single<CommandResult> {
        coordinator.showDetail()

        // Never emits, so the reducer gets no result action.
        return Single.never()
    }

}
