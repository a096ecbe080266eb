/*
 * Wraps coordinator.finish() in a deferred Single that emits DoNothing. Because there is no
 * subscribeOn, finish runs on the subscribing thread, and only the result is delivered on
 * mainScheduler.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.melvania.driver.features.migration.onboarding.MigrationOnboardingCoordinator
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Scheduler
import io.reactivex.Single

class LeaveOnboardingCommand(
    private val coordinator: MigrationOnboardingCoordinator,
    private val mainScheduler: Scheduler
) : Command {
    /**
     * The cast widens the result to match the Command signature.
     */
    override fun execute(): Single<InternalAction> {
        return Single.fromCallable {
            coordinator.finish()
            DoNothing
        }
            .observeOn(mainScheduler)
            .cast(InternalAction::class.java)
    }
}
