/*
 * Fetches earnings from EarningApi and turns both outcomes into a Result. An upstream failure is
 * logged and emitted as EarningError.Unknown instead of as an RxJava error, so subscribers see
 * failures only through Result. The request runs on the scheduler passed in.
 */
package com.melvania.driver.features.earning.data

import com.melvania.driver.core.api.Result
import com.torvelix.logging.info
import io.reactivex.Scheduler
import io.reactivex.Single

class EarningRepositoryImpl(
    private val earningApi: EarningApi,
    private val scheduler: Scheduler
) : EarningRepository {

    override fun getEarning(): Single<Result<EarningResponse, EarningError>> {
        return earningApi
            .get()
            .map { Result.Success(it) as Result<EarningResponse, EarningError> }
            .onErrorReturn { err ->
                info { "Could not retrieve earnings: $err" }
                Result.Failure(EarningError.Unknown(err))
            }
            .subscribeOn(scheduler)
    }
}
