package com.melvania.driver.logging

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melvania.driver.PhoneRunner
import com.melvania.driver.core.Backend
import com.melvania.driver.core.pressHome
import com.melvania.driver.logIn
import com.melvania.driver.module.splash.SplashActivity
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The log records the app sent to the env's log intake (the backend replacement's). */
private fun received(): List<JsonObject> =
    JsonParser.parseString(Backend.get("control/logs")).asJsonArray.map { it.asJsonObject }

/** Remote Config flags published and activated at an earlier start of the app (Remote Config keeps them). */
private fun activatedAtAnEarlierStart(vararg flags: Pair<String, Any>) {
    FirebaseRemoteConfig.setServerTemplate(mapOf(*flags))
    FirebaseRemoteConfig.getInstance().fetch(0)
    FirebaseRemoteConfig.getInstance().activateFetched()
}

/** A queue too long and an interval too long to fill: only leaving the app sends what is buffered. */
@RunWith(PhoneRunner::class)
class LogShippingTest {
    companion object {
        @BeforeClass @JvmStatic fun flags() =
            activatedAtAnEarlierStart("IS_LOGGING_ENABLED" to true, "LOG_QUEUE_SIZE" to 1000, "LOG_TIME_INTERVAL" to 3600)
    }

    @Test
    fun bufferedRecordsGoOutWhenTheAppGoesToTheBackground() {
        logIn("alice@example.com", "alice-pass")
        assertEquals(emptyList<JsonObject>(), received())

        pressHome()
        waitUntil { received().isNotEmpty() }
        val records = received()
        // INFO (30) and up, each with the app, the device and, once logged in, the driver.
        assertTrue(records.all { it.get("log_level").asInt >= 30 })
        assertTrue(records.any { it.get("message").asString == "Show SplashActivity view" && it.get("file").asString == "SplashActivity" })
        val context = records.last().getAsJsonObject("context")
        assertEquals("d-alice", context.get("idp_id").asString)
        assertEquals("android", context.get("platform").asString)
        assertTrue(context.has("app_version") && context.has("device") && context.has("os_version"))
    }
}

/** Records go out in batches of the remote queue size. */
@RunWith(PhoneRunner::class)
class LogQueueSizeTest {
    companion object {
        @BeforeClass @JvmStatic fun flags() =
            activatedAtAnEarlierStart("IS_LOGGING_ENABLED" to true, "LOG_QUEUE_SIZE" to 2, "LOG_TIME_INTERVAL" to 3600)
    }

    @Test
    fun aFullQueueIsSent() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitUntil { received().size >= 2 }
    }
}

/** Records go out every remote interval (seconds). */
@RunWith(PhoneRunner::class)
class LogIntervalTest {
    companion object {
        @BeforeClass @JvmStatic fun flags() =
            activatedAtAnEarlierStart("IS_LOGGING_ENABLED" to true, "LOG_QUEUE_SIZE" to 1000, "LOG_TIME_INTERVAL" to 1)
    }

    @Test
    fun recordsAreSentOnTheInterval() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitUntil { received().isNotEmpty() }
    }
}
