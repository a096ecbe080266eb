package com.melvania.driver.features.auth

import android.app.Activity
import com.google.gson.JsonParser
import com.melvania.driver.App
import com.melvania.driver.TestApp
import com.melvania.driver.core.Backend
import com.melvania.driver.features.auth.data.SessionCredentials
import com.melvania.driver.waitUntil
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The account tests' side of the backend replacement (its /control endpoints and plain API calls,
 * as another phone or the back office would make them), and what a previous run of the app left.
 */
object AccountBackend {
    private val http = OkHttpClient()

    /** The HTTP status of GET [path] sent with [token]. */
    fun status(path: String, token: String): Int =
        http.newCall(Request.Builder().url(TestApp.backend!!.baseUrl + path).header("Authorization", "Bearer $token").build())
            .execute().use { it.code() }

    fun advanceClock(seconds: Long) = Backend.post("control/clock", """{"advance_seconds": $seconds}""")

    /** A session a previous run of the app stored: logged in on the backend, kept in the app's credential store. Its token. */
    fun storedSession(email: String, password: String): String {
        val token = JsonParser.parseString(Backend.post("api/login", """{"email":"$email","password":"$password"}"""))
            .asJsonObject.get("token").asString
        App.instance.appComponent.sessionStore.put(SessionCredentials(token, password))
        return token
    }

    /** Starts, as the system would, the first [type] screen the app asked for from any context. */
    fun <T : Activity> started(type: Class<T>, timeoutMs: Long = 30000): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: android.content.Intent? = null
        waitUntil(timeoutMs) {
            while (intent == null) {
                val next = app.nextStartedActivity ?: break
                if (next.component?.className == type.name) intent = next
            }
            intent != null
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
