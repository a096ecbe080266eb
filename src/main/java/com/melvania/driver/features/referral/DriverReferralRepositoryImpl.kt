/*
 * Wraps the referral API calls so that each returns a Single of Result and never signals an error:
 * a success becomes Result.Success, and any error is logged and turned into a Result.Failure
 * carrying a DriverReferralError. Both calls subscribe on the injected scheduler. Only referDriver
 * looks at server error codes, so that it can report an invalid driver email on its own.
 */
package com.melvania.driver.features.referral

import com.melvania.driver.core.api.ApiServerException
import com.melvania.driver.core.api.Result
import com.melvania.driver.utility.exception.LegacyResponseException
import com.torvelix.logging.info
import io.reactivex.Scheduler
import io.reactivex.Single

class DriverReferralRepositoryImpl(
    private val api: DriverReferralApi,
    private val scheduler: Scheduler
) : DriverReferralRepository {

    private fun handleReferDriverError(exception: ApiServerException) =
        when (exception.error.code) {
            // Compares the server's error code string with the enum constant's name; any other
            // code falls through to UNKNOWN.
            LegacyResponseException.Type.INVALID_DRIVER_EMAIL.name ->
                DriverReferralError.INVALID_EMAIL
            else ->
                DriverReferralError.UNKNOWN
        }

    override fun getReferralStats(): Single<Result<DriverReferralsResponseDto, DriverReferralError>> =
        api.getReferralStats()
            .map {
                // The cast widens the type so that onErrorReturn can return a Failure of the same
                // Result type.
                Result.Success(it) as Result<DriverReferralsResponseDto, DriverReferralError>
            }
            .onErrorReturn {
                info(mapOf("error" to it)) { "Got an error in get referral stats api call" }
                Result.Failure(DriverReferralError.UNKNOWN)
            }
            .subscribeOn(scheduler)

    override fun referDriver(
        lastName: String,
        firstName: String,
        contactEmail: String,
        contactPhone: String,
        driverEmail: String
    ): Single<Result<Unit, DriverReferralError>> =
        api.referDriver(lastName, firstName, contactEmail, contactPhone, driverEmail)
            .map {
                Result.Success(it) as Result<Unit, DriverReferralError>
            }
            .onErrorReturn {
                info(mapOf("error" to it)) { "Got an error in refer driver api call" }
                // Only ApiServerException carries a server error code; every other throwable maps
                // to UNKNOWN.
                val error =
                    if (it is ApiServerException) handleReferDriverError(it)
                    else DriverReferralError.UNKNOWN
                Result.Failure(error)
            }
            .subscribeOn(scheduler)
}
