/*
 * Asks the ride coordinator to launch navigation to an optional location on the injected
 * scheduler, then emits DoNothing so no ride state changes.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.core.model.Location
import com.melvania.driver.features.ride.home.domain.DoNothing
import com.melvania.driver.features.ride.ride.RideCoordinator
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Scheduler
import io.reactivex.Single

class StartNavigationCommand(
    private val location: Location?,
    private val coordinator: RideCoordinator,
    private val schedulers: Scheduler
) : Command {
    /**
     * Nothing runs until the Single is subscribed, because fromCallable defers the launch and
     * subscribeOn moves it to the supplied scheduler.
     */
    override fun execute(): Single<InternalAction> =
        Single
            .fromCallable {
                // A null location is passed through as is, and if launchNavigation throws, the
                // Single emits that error instead of DoNothing.
                coordinator.launchNavigation(location)
                // The cast widens the lambda's type so fromCallable yields Single<InternalAction> instead of
                // Single<DoNothing>.
                DoNothing as InternalAction
            }
            .subscribeOn(schedulers)
}
