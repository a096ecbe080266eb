package com.melvania.driver.network

import com.melvania.driver.core.api.Result
import com.melvania.driver.core.dto.api.ApiErrorDto
import com.melvania.driver.features.auth.SessionCredentialsStore
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.auth.data.AuthRepository
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.torvelix.logging.info
import io.reactivex.subjects.PublishSubject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.io.IOException
import java.io.InputStreamReader

/**
 * Authenticator designed to refresh token if authentication fails and trigger a disconnection if required
 *
 * @param authRepository: instance of AuthRepository to be able to refresh the token when necessary
 * @param sessionStore: instance of SessionCredentialsStore used by SessionManager to update the current token after refreshing it
 * @param gson used to deserialize API error
 * @param disconnectTrigger trigger used to disconnect the current user when needed
 */
class JWTAuthenticator(
    private val authRepository: AuthRepository,
    private val sessionStore: SessionCredentialsStore,
    private val gson: Gson,
    private val disconnectTrigger: PublishSubject<Unit>
) : Authenticator {

    /**
     * OkHttp calls this on a 401. Returning null stops retrying and passes the 401 on, while
     * returning a request retries with it.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return try {
            info { "authenticate method called to try to refresh token" }
            response.body()?.let {
                val error = gson.fromJson(InputStreamReader(it.byteStream(), "UTF-8"), ApiErrorDto::class.java)
                // Only BAD_CREDENTIALS attempts a refresh. Any other code, a missing body or an
                // unparseable body emits on disconnectTrigger instead.
                if (error?.code == "BAD_CREDENTIALS" && response.priorResponse() == null) {
                    return fetchTokenAndRetry(response)
                }
            }
            disconnectTrigger.onNext(Unit)
            null
        } catch (jsonException: JsonParseException) {
            disconnectTrigger.onNext(Unit)
            null
        }
    }

    /**
     * refreshToken returns its Result directly, so the refresh blocks the thread running this
     * call.
     */
    private fun fetchTokenAndRetry(response: Response) = try {
        when (val tokenResult = authRepository.refreshToken()) {
            is Result.Success -> {
                // Stored before the retry so later requests pick up the new token from
                // SessionManager.
                SessionManager.updateToken(tokenResult.value, sessionStore)
                response.request().newBuilder().header("Authorization", "Bearer ${tokenResult.value}").build()
            }
            is Result.Failure -> {
                disconnectTrigger.onNext(Unit)
                null
            }
        }
    } catch (e: IOException) {
        disconnectTrigger.onNext(Unit)
        null
    }
}
