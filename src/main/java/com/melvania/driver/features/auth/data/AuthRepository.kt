/*
 * Defines the auth contract: login yields Ok or a typed Error instead of failing, logout wraps its
 * outcome in Result, and refreshToken blocks and may throw IOException.
 */
package com.melvania.driver.features.auth.data

import com.melvania.driver.core.api.Result
import io.reactivex.Single
import java.io.IOException

interface AuthRepository {

    sealed class Response {
        data class Ok(val response: LoginResponse): Response()
        data class Error(val type: Errors): Response()
    }

    sealed class Errors {
        object BadCredentials : Errors()
        object CarSelection : Errors()
        object AccountDisabled : Errors()
        object IncompleteApplication: Errors()
        /**
         * The only error that carries data: the url taken from the server's error payload.
         */
        data class IncompleteOwnerApplication(val url: String): Errors()
        object Unknown: Errors()
    }

    fun login(email: String, password: String): Single<Response>

    fun logout(driverId: String): Single<Result<Unit, Errors>>

    @Throws(IOException::class)
    fun refreshToken(): Result<String, Errors>

    companion object;
}
