/*
 * Wraps PasswordApi calls so that each Single emits a Result instead of failing. A successful
 * response maps to Success(Unit). Any error is logged; an ApiServerException is translated by
 * matching its error code against LegacyResponseException.Type names, and any other throwable
 * becomes UNKNOWN. Subscription moves to the injected scheduler, so callers only choose where to
 * observe.
 */
package com.melvania.driver.features.password

import com.melvania.driver.core.api.ApiServerException
import com.melvania.driver.core.api.Result
import com.melvania.driver.utility.exception.LegacyResponseException
import com.torvelix.logging.info
import io.reactivex.Scheduler
import io.reactivex.Single

class PasswordRepositoryImpl(
        private val api: PasswordApi,
        private val scheduler: Scheduler
) : PasswordRepository {

    override fun forgotPassword(email: String): Single<Result<Unit, ForgotPasswordError>> {
        return api.forgotPassword(email)
                .map<Result<Unit, ForgotPasswordError>> {
                    Result.Success(Unit)
                }
                .onErrorReturn {
                    // onErrorReturn turns an upstream failure into a normal emission, so
                    // subscribers such as ForgotPasswordActivity need no error handler.
                    info(mapOf("error" to it)) { "Got an error in forgot password api call" }
                    Result.Failure(when(it) {
                        is ApiServerException -> handleForgotPasswordError(it)
                        else -> ForgotPasswordError.UNKNOWN
                    })
                }
                .subscribeOn(scheduler)
    }

    private fun handleForgotPasswordError(apie: ApiServerException): ForgotPasswordError =
            when (apie.error.code) {
                // The code is compared with an enum name: a code equal to "DISABLED" gives
                // ForgotPasswordError.DISABLED, and any other string gives UNKNOWN.
                LegacyResponseException.Type.DISABLED.name -> ForgotPasswordError.DISABLED
                else -> ForgotPasswordError.UNKNOWN
            }

    override fun updatePassword(driverId: String, oldPassword: String, newPassword: String): Single<Result<Unit, UpdatePasswordError>> {
        return api.updatePassword(driverId, UpdatePasswordBody(oldPassword, newPassword))
                .map<Result<Unit, UpdatePasswordError>> {
                    Result.Success(Unit)
                }
                .onErrorReturn {
                    info(mapOf("error" to it)) { "Error while updating password" }
                    Result.Failure(when (it) {
                        is ApiServerException -> handleUpdatePasswordError(it)
                        else -> UpdatePasswordError.UNKNOWN
                    })
                }
                .subscribeOn(scheduler)
    }

    private fun handleUpdatePasswordError(apie: ApiServerException): UpdatePasswordError =
            when (apie.error.code) {
                // Only the old-password mismatch code is told apart; every other server code
                // becomes UNKNOWN.
                LegacyResponseException.Type.OLD_PASSWORD_DOES_NOT_MATCH.name -> UpdatePasswordError.OLD_PASSWORD_INVALID
                else -> UpdatePasswordError.UNKNOWN
            }

}
