/*
 * Sends the chosen car id to the backend under the current session and turns every outcome into a
 * Result instead of an error signal. Without a session id no request is made. Otherwise the API
 * Single is mapped to Success, and any error is logged and classified as a SelectCarError, with
 * the call subscribed on the injected scheduler.
 */
package com.melvania.driver.features.selectcar

import com.melvania.driver.core.api.ApiServerException
import com.melvania.driver.core.api.ApiUnauthorizedException
import com.melvania.driver.core.api.Result
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.utility.exception.LegacyResponseException
import com.torvelix.logging.warning
import io.reactivex.Scheduler
import io.reactivex.Single

class SelectCarRepositoryImpl(
    private val selectCarApi: SelectCarApi,
    private val scheduler: Scheduler,
    private val sessionManager: SessionManager
) : SelectCarRepository {

    //region SelectCarRepository
    override fun setSelectedCar(carId: String): Single<Result<Unit, SelectCarError>> {
        val sessionId = sessionManager.sessionId
        if (sessionId != null) {
            return selectCarApi
                .setSelectedCar(sessionId, SelectedCarPayload(id = carId))
                .map<Result<Unit, SelectCarError>> {
                    Result.Success(Unit)
                }
                .onErrorReturn {
                    warning(it) { "Got an error in set selected car API call" }
                    val error = when (it) {
                        is ApiServerException -> when (it.error.code) {
                            LegacyResponseException.Type.CAR_ALREADY_TAKEN.name -> SelectCarError.ALREADY_TAKEN
                            LegacyResponseException.Type.NO_SUCH_CAR.name -> SelectCarError.NOT_FOUND
                            else -> SelectCarError.UNKNOWN
                        }
                        is ApiUnauthorizedException -> SelectCarError.UNAUTHORIZED
                        else -> SelectCarError.UNKNOWN
                    }
                    Result.Failure(error)
                }
                .subscribeOn(scheduler)
        } else {
            // Lazy, so the failure is emitted only on subscription.
            return Single.fromCallable { Result.Failure(SelectCarError.NO_SESSION_ID) }
        }
    }

    //endregion SelectCarRepository
}
