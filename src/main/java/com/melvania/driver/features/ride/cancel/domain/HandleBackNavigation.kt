/*
 * Command that handles a back step. It either detaches the confirmation view or closes the whole
 * feature through the dismiss callback, then reports DoNothing.
 */
package com.melvania.driver.features.ride.cancel.domain

import com.melvania.driver.features.ride.cancel.RideCancelCoordinator
import com.melvania.driver.features.ride.home.domain.DoNothing
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction as CommandResult
import io.reactivex.Single

class HandleBackNavigation(
    private val rideCancelCoordinator: RideCancelCoordinator,
    private val dismissCallback: () -> Unit,
    private val detachConfirmation: Boolean
) : Command {

    override fun execute(): Single<CommandResult> {
        // Exactly one of the two effects runs, synchronously, before the Single is created.
        if (detachConfirmation) rideCancelCoordinator.detachRideCancelConfirmation()
        else dismissCallback()
        return Single.just(DoNothing)
    }
}
