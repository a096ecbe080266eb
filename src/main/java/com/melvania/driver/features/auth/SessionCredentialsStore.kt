package com.melvania.driver.features.auth

import android.content.Context

import com.melvania.driver.core.provider.context.AbstractSharedPreferencesManager
import com.melvania.driver.core.provider.context.Store
import com.melvania.driver.features.auth.data.SessionCredentials

/**
 * Keeps the session token and password in a preferences file and caches them in memory; put and
 * remove update both, and get reads the file only while nothing is cached.
 */
class SessionCredentialsStore(context: Context) : AbstractSharedPreferencesManager(), Store<SessionCredentials> {
    private var session: SessionCredentials? = null

    override fun getFileKey(): String =
        "com.melvania.driver.preferences.secure"

    init {
        initialize(context)
    }

    fun remove() {
        eraseField(TOKEN_KEY, PASSWORD_KEY)
        // Clearing the cache makes the next get read the now-empty file and return null.
        session = null
    }

    override fun put(value: SessionCredentials) {
        saveField(TOKEN_KEY, value.token)
        saveField(PASSWORD_KEY, value.password)
        session = value
    }

    override fun get(): SessionCredentials? {
        if (session == null) {
            val token = restoreField(TOKEN_KEY)
            val password = restoreField(PASSWORD_KEY)
            if (token != null) {
                // Credentials are rebuilt whenever a token exists, even if the password is null;
                // with no token get returns null and checks the file again next call.
                session = SessionCredentials(token, password)
            }
        }
        return session
    }

    companion object {

        private const val TOKEN_KEY = "com.melvania.driver.preferences.secure.SESSION_TOKEN_KEY"
        private const val PASSWORD_KEY = "com.melvania.driver.preferences.secure.SESSION_PASSWORD_KEY"
    }
}
