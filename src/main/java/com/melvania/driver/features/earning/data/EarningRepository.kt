/*
 * Contract for loading earnings as a Single that reports failure through Result rather than an
 * error signal.
 */
package com.melvania.driver.features.earning.data

import com.melvania.driver.core.api.Result
import io.reactivex.Single

interface EarningRepository {
    fun getEarning(): Single<Result<EarningResponse, EarningError>>
}
