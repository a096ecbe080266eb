/*
 * Holds the selected Env in private shared preferences so the choice survives restarts. It derives
 * the API and web view hosts from that Env unless a local backend is set. On construction it
 * restores the saved name, defaulting to PROD's name, and every selection is written back through
 * setEnvAndSave.
 */
package com.melvania.driver.config

import android.content.Context

class EnvManager(private val context: Context) {

    private val preferences =
        context.getSharedPreferences("com.melvania.debug_preferences", Context.MODE_PRIVATE)

    var env = Env.STAGING
        private set

    init {
        val defaultEnv = preferences?.getString(PREFERENCES_KEY_DEFAULT_ENV, getEnvFromFlavor().name)?: getEnvFromFlavor().name

        // valueOf throws for a stored name that matches no entry, such as a renamed constant. That
        // case resets to STAGING and saves it.
        env = try {
            setEnvAndSave(Env.valueOf(defaultEnv))
        } catch (error: IllegalArgumentException) {
            setEnvAndSave(Env.STAGING)
        }
    }

    val apiEndpoint
        get() = backend ?: env.apiServer

    val webViewUrl
        get() = backend?.plus("web") ?: env.webViewUrl

    fun getEnvNameFromIndex(index: Int): String {
        return Env.values()[index].envName
    }

    fun setEnvFromIndex(index: Int) {
        val env = Env.values()[index]
        setEnvAndSave(env)
    }

    fun setEnvAndSave(env: Env): Env {
        preferences.edit()?.putString(PREFERENCES_KEY_DEFAULT_ENV, env.name)?.commit()
        this.env = env
        return env
    }

    private fun getEnvFromFlavor(): Env {
        return Env.PROD
    }

    companion object {
        private const val PREFERENCES_KEY_DEFAULT_ENV = "pref_default_env"

        /**
         * A backend on this machine, from the system property melvania.backend (e.g.
         * http://localhost:8089/), read on each access and used before any Env host.
         */
        val backend: String?
            get() = System.getProperty("melvania.backend")?.takeIf { it.isNotEmpty() }?.trimEnd('/')?.plus("/")
    }
}
