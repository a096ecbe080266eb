package com.melvania.driver.utility.tracking

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.crashlytics.android.Crashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melvania.driver.App
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.core.Backend
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.logIn
import com.melvania.driver.waitUntil
import com.segment.analytics.Analytics
import io.fabric.sdk.android.Fabric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Who the driver is and what they do, as the analytics, feature analytics and crash reports get it. */
@RunWith(PhoneRunner::class)
class AnalyticsTest {

    /** The messages Segment uploaded to the backend replacement's intake. */
    private fun uploaded(): List<JsonObject> =
        JsonParser.parseString(Backend.get("control/analytics")).asJsonArray.map { it.asJsonObject }

    /** A field of an SDK stand-in's object: what the app handed it. */
    private fun Any.field(name: String): Any? =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    @Test
    fun aLogInIsIdentifiedAndTrackedAndALogOutForgetsTheDriver() {
        val map = logIn("alice@example.com", "alice-pass")

        // Segment sends its queue to this machine's backend (its interval is 30 s; flushed now).
        Analytics.with(App.instance).flush()
        waitUntil(20000) { uploaded().any { it.get("type").asString == "track" } }
        val identify = uploaded().first { it.get("type").asString == "identify" }
        assertEquals("d-alice", identify.get("userId").asString)
        assertEquals("alice@example.com", identify.getAsJsonObject("traits").get("email").asString)
        val logIn = uploaded().first { it.get("type").asString == "track" && it.get("event").asString == "Log In" }
        assertEquals("d-alice", logIn.get("userId").asString)
        assertTrue(logIn.getAsJsonObject("properties").has("GPS Accuracy"))

        // Feature analytics (Firebase) and crash reports (Crashlytics) know the driver too.
        val firebase = FirebaseAnalytics.getInstance(App.instance)
        assertEquals("d-alice", firebase.field("userId"))
        assertEquals("d-alice", (firebase.field("userProperties") as Map<*, *>)["cp_user_id"])
        assertEquals("d-alice", Fabric.getKit(Crashlytics::class.java)!!.field("core")!!.field("userIdentifier"))

        waitUntil { map.findViewById<View>(R.id.disconnect_button) != null }
        map.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        map.findViewById<View>(R.id.disconnect_button).performClick()
        waitUntil(20000) { !SessionManager.isLogged }
        waitUntil { Analytics.with(App.instance).analyticsContext.traits().userId() == null }
    }
}
