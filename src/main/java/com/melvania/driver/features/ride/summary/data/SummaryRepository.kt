package com.melvania.driver.features.ride.summary.data

import com.melvania.driver.core.model.Price
import io.reactivex.Single

/**
 * Source of ride prices; a missing price arrives as a failed Result.
 */
interface SummaryRepository {

    /**
     * Returns price of a ride
     * When available the [Price] is emitted,
     * in case price is not available the [SummaryNotFoundException] is triggered
     */
    fun getPriceSummary(rideId: String): Single<Result<Price>>

}
