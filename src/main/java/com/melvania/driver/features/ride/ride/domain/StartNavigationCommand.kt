package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.core.model.Location
import com.melvania.driver.features.ride.home.domain.DoNothing
import com.melvania.driver.features.ride.ride.RideCoordinator
import e.d.a.b
import e.d.a.d_2
import io.reactivex.Scheduler
import io.reactivex.Single

class StartNavigationCommand(
    private val location: Location?,
    private val coordinator: RideCoordinator,
    private val schedulers: Scheduler
) : b {
    /**
     * fromCallable defers launchNavigation until subscription and runs it on the given scheduler.
     */
    override fun execute(): Single<d_2> =
        Single
            .fromCallable {
                // location may be null and is passed on unchanged.
                coordinator.launchNavigation(location)
                // The cast widens the lambda's type so fromCallable yields Single<d_2> instead of
                // Single<DoNothing>.
                DoNothing as d_2
            }
            .subscribeOn(schedulers)
}
