/*
 * Runs the end-of-interaction callback on the given scheduler, drops its return value, and emits
 * DoNothing, which no reducer branch matches.
 */
package com.melvania.driver.features.address.domain

import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction

import io.reactivex.Scheduler
import io.reactivex.Single

class CloseMeCommand(
    private val onInteractionEnded: () -> Any,
    private val schedulers: Scheduler
) : Command {
    override fun execute(): Single<InternalAction> = Single.fromCallable<InternalAction> {
        onInteractionEnded.invoke()
        DoNothing
    }.subscribeOn(schedulers)
}
