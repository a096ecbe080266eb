/*
 * Reads the ride bill from CacheManager once, when getPriceSummary is called, and wraps it in a
 * success Result, or in a failure holding SummaryNotFoundException when it is null.
 */
package com.melvania.driver.features.ride.summary.data

import com.melvania.driver.core.manager.CacheManager
import com.melvania.driver.core.model.Price
import io.reactivex.Single

class SummaryRepositoryImpl(
        private val cacheManager: CacheManager
) : SummaryRepository {

    override fun getPriceSummary(rideId: String): Single<Result<Price>> =
            Single.just(cacheManager.getRideBill(rideId)?.let { Result.success(it) } ?: Result.failure(SummaryNotFoundException))

}
