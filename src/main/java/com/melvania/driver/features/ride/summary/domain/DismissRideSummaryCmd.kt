/*
 * Executing the command signals summaryEnded with Unit and then yields DoNothing;
 * Single.fromCallable defers that signal until the returned Single is subscribed, not when execute
 * is called.
 */
package com.melvania.driver.features.ride.summary.domain

import com.melvania.driver.features.address.domain.DoNothing
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction as Event
import io.reactivex.Observer
import io.reactivex.Single

/**
 * Dismiss summary
 */
class DismissRideSummaryCmd(
        private val summaryEnded: Observer<Unit>
) : Command {

    override fun execute(): Single<Event> = Single.fromCallable {
        summaryEnded.onNext(Unit)
        DoNothing
    }

}
