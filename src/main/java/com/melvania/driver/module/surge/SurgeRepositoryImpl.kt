/*
 * Calls the surge API, converts the DTO to a Surge through SurgeMapper and wraps the outcome in a
 * Result.
 */
package com.melvania.driver.module.surge

import com.melvania.driver.core.api.Result
import com.melvania.driver.core.helper.SurgeMapper
import com.melvania.driver.core.model.Surge
import com.torvelix.logging.error
import io.reactivex.Single

/**
 * Surge repository impl
 */
class SurgeRepositoryImpl(private val api: SurgeApi, private val mapper: SurgeMapper) : SurgeRepository {
    /**
     * The mapper runs inside the Single, so onErrorReturn also catches an exception thrown during
     * conversion.
     */
    override fun fetchSurge(latitude: Double, longitude: Double, carType: String): Single<Result<Surge, SurgeApiError>> = api
            .surge(latitude, longitude, carType)
            .map<Result<Surge, SurgeApiError>> { Result.Success(mapper.toBusinessModel(it)) }
            .onErrorReturn {
                // Every error, from the network or from mapping, is logged the same way and
                // becomes SurgeApiError.Unknown, so this Single does not fail.
                error { "Unable to get surge" }
                Result.Failure(SurgeApiError.Unknown)
            }
}
