package com.melvania.driver.module.surge

import com.melvania.driver.core.api.Result
import com.melvania.driver.core.model.Surge
import io.reactivex.Single

/**
 * Surge repository
 */
interface SurgeRepository {

    /**
     * Fetch surge from location.
     *
     * @param latitude the location latitude
     * @param longitude the location longitude
     * @param carType the car product type
     */
    fun fetchSurge(latitude: Double, longitude: Double, carType: String): Single<Result<Surge, SurgeApiError>>
}
