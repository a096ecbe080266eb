/*
 * Implements the auth repository on top of AuthApi, turning failures into typed values so callers
 * receive results rather than stream errors. login and logout subscribe on the injected scheduler,
 * while refreshToken runs its call on the calling thread. Login failures that arrive as
 * ApiException are mapped by the server's error code, and any other login failure becomes Unknown.
 */
package com.melvania.driver.features.auth.data

import android.os.Build
import com.melvania.driver.core.api.ApiException
import com.melvania.driver.core.api.Result
import com.melvania.driver.core.dto.api.ApiErrorDto
import com.torvelix.logging.info
import com.torvelix.logging.log
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.IOException

class AuthRepositoryImpl(
    private val loginApi: AuthApi,
    private val scheduler: Scheduler
): AuthRepository {

    /**
     * Sends the credentials with device details; model joins brand and model with a space, so
     * brand B and model M give "B M", while name is the model alone.
     */
    override fun login(email: String, password: String): Single<AuthRepository.Response> =
        loginApi.login(LoginFormEntity(
            email = email,
            password = password,
            deviceInfo = LoginFormEntity.DeviceInfoFormEntity(
                systemName = "Android",
                systemVersion = Build.VERSION.RELEASE,
                name = Build.MODEL,
                model = "${Build.BRAND} ${Build.MODEL}",
                idfa = ""
            )
        ))
            .map<AuthRepository.Response> { AuthRepository.Response.Ok(it) }
            .onErrorReturn {
                info(it) { "Failed to login driver" }

                if(it is ApiException) {
                    it.apiExceptionMapper()
                } else {
                    AuthRepository.Response.Error(AuthRepository.Errors.Unknown)
                }
            }
            .subscribeOn(scheduler)

    override fun logout(driverId: String): Single<Result<Unit, AuthRepository.Errors>> =
            loginApi.logout(driverId)
                .map<Result<Unit, AuthRepository.Errors>> {
                    log { "Driver was logout" }
                    Result.Success(it)
                }
                .onErrorReturn {
                    info(it) { "Failed to logout driver" }
                    // Every logout error, whatever its cause, collapses to Unknown.
                    Result.Failure(AuthRepository.Errors.Unknown)
                }
                .subscribeOn(scheduler)

    @Throws(IOException::class)
    override fun refreshToken(): Result<String, AuthRepository.Errors> {
        // execute() blocks, and a transport failure throws IOException, which reaches the caller
        // as declared.
        return loginApi.refreshToken().execute().let {
            val newToken = it.body()?.token

            // A successful status whose body has no token still counts as a failure.
            if (it.isSuccessful && newToken != null) {
                Result.Success(newToken)
            } else {
                info(mapOf(
                    "status" to it.code().toString(),
                    "error_body" to (it.errorBody()?.string()?: "no body in response")
                )) { "Failed to refresh token" }
                Result.Failure(AuthRepository.Errors.Unknown)
            }
        }
    }

    /**
     * Maps the server's error code to an Errors case; codes not listed here become Unknown.
     */
    private fun ApiException.apiExceptionMapper(): AuthRepository.Response.Error =
        AuthRepository.Response.Error(
            when (error.code) {
                "BAD_CREDENTIALS" -> AuthRepository.Errors.BadCredentials
                "ACCOUNT_DISABLED" -> AuthRepository.Errors.AccountDisabled
                "INCOMPLETE_APPLICATION" -> AuthRepository.Errors.IncompleteApplication
                "INCOMPLETE_OWNER_APPLICATION" -> error.buildIncompleteOwnerApplicationError()
                else -> AuthRepository.Errors.Unknown
            }
        )

    private fun ApiErrorDto.buildIncompleteOwnerApplicationError(): AuthRepository.Errors {
        // The url is read from the error's data map; if data or url is absent, the error degrades
        // to Unknown.
        val url = data?.get("url")?.asString

        return if (url != null) {
            AuthRepository.Errors.IncompleteOwnerApplication(url)
        } else {
            AuthRepository.Errors.Unknown
        }
    }
}
