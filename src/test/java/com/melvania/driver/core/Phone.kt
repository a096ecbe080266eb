package com.melvania.driver.core

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.core.model.State
import com.melvania.driver.TestApp
import com.melvania.driver.logIn
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.module.drive.layers.IdleFragment
import com.melvania.driver.waitUntil
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The backend replacement as the rider's phone, the back office or an observer calls it. */
object Backend {
    private val http = OkHttpClient()

    /** [method] [path] with an optional JSON [body] and bearer [token]: the answer's body. */
    fun call(method: String, path: String, body: String? = null, token: String? = null): String =
        http.newCall(request(method, path, body, token)).execute().use { it.body()!!.string() }

    /** As [call], for a request the test needs to succeed: an error status fails the test. */
    fun callOk(method: String, path: String, body: String? = null, token: String? = null): String =
        http.newCall(request(method, path, body, token)).execute().use { check(it.isSuccessful) { "$path: ${it.code()}" }; it.body()!!.string() }

    private fun request(method: String, path: String, body: String?, token: String?): Request {
        val request = Request.Builder().url(TestApp.backend!!.baseUrl + path)
            .method(method, body?.let { RequestBody.create(MediaType.parse("application/json"), it) })
        token?.let { request.header("Authorization", "Bearer $it") }
        return request.build()
    }

    fun get(path: String): String = call("GET", path)

    fun post(path: String, json: String): String = call("POST", path, json)

    fun driver(email: String): JsonObject =
        JsonParser.parseString(get("control/state")).asJsonObject.getAsJsonArray("drivers")
            .map { it.asJsonObject }.first { it.get("email").asString == email }
}

/**
 * The driver leaves the app with the home button: the system pauses and stops every activity still
 * up (the finished ones are gone by then), and the process lifecycle's short delay passes.
 */
fun pressHome() {
    val instrumentation = InstrumentationRegistry.getInstrumentation()
    val up = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).toList()
    up.forEach { instrumentation.callActivityOnPause(it) }
    val performStop = Activity::class.java.getDeclaredMethod("performStop", Boolean::class.javaPrimitiveType, String::class.java)
        .apply { isAccessible = true }
    up.forEach { performStop.invoke(it, false, "stop()") }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The phone is at City Hall, inside the backend's x1.5 surge zone (x2.0 near the central station). */
fun atCityHall() {
    val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
    shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 48.8566; longitude = 2.3522; accuracy = 5f; time = System.currentTimeMillis()
    })
}

/** Alice logged in at City Hall, on the map with its availability switch (not yet online). */
fun aliceAtCityHall(): Activity {
    val map = logIn("alice@example.com", "alice-pass")
    atCityHall()
    waitUntil { map.findViewById<View>(R.id.action_toggle_availability)?.isShown == true }
    return map
}

/** Alice logged in at City Hall, inside the backend's x1.5 zone, with the idle screen up. */
fun aliceOnTheIdleScreen(): MapActivity {
    val map = logIn("alice@example.com", "alice-pass") as MapActivity
    atCityHall()
    waitUntil { map.supportFragmentManager.fragments.any { it is IdleFragment && it.isResumed } }
    return map
}

/** Alice at City Hall, switched online from the map, once the backend and the app both know it. */
fun aliceOnlineAtCityHall(): Activity {
    val map = aliceAtCityHall()
    map.findViewById<View>(R.id.action_toggle_availability).performClick()
    waitUntil { Backend.driver("alice@example.com").get("state").asString == "available" }
    var state: State? = null
    val watch = App.instance.appComponent.driverStateManager.state.subscribe { state = it }
    waitUntil { state == State.AVAILABLE }
    watch.dispose()
    return map
}
