/*
 * Loads the price for one ride from the repository and turns the Result into an action:
 * UpdateRideSummary with the price on success, ErrorRecoveringRideSummary otherwise.
 */
package com.melvania.driver.features.ride.summary.domain

import com.melvania.driver.features.ride.summary.data.SummaryRepository
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.ExternalAction as Event
import io.reactivex.Single

/**
 * Recover ride summary price using rideId
 */
class GetRideSummaryById(
        private val rideId: String,
        private val summaryRepository: SummaryRepository
) : Command {

    override fun execute(): Single<Event> =
            summaryRepository.getPriceSummary(rideId).map {
                // getOrThrow cannot throw here because isSuccess was checked; any failure,
                // whatever its exception, becomes the same error action.
                if (it.isSuccess) UpdateRideSummary(it.getOrThrow())
                else ErrorRecoveringRideSummary
            }

}
