package com.melvania.driver.network

import android.content.Context
import com.melvania.driver.core.helper.getCurrentLocale
import com.melvania.driver.features.auth.SessionManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor will add the connection token to the headers while the authenticator can be used to trigger a new connection
 */
class AuthInterceptor(private val context: Context) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Read on every request rather than cached, so each attempt sends whatever token
        // SessionManager holds at that moment.
        val connectionToken = SessionManager.sessionToken

        val request = original.newBuilder()
            .header("Accept-Language", context.getCurrentLocale().toLanguageTag())
            .header("app_version", "1.62.1")
            .header("app_platform", "Android")
        // A null or empty token sends the request without Authorization, so calls made before
        // login still carry the locale and app headers.
        if (!connectionToken.isNullOrEmpty()) {
            request.header("Authorization", "Bearer $connectionToken")
        }
        return chain.proceed(request.build())
    }
}
