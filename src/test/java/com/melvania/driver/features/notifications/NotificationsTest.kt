package com.melvania.driver.features.notifications

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import com.melvania.driver.core.Backend
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.TestApp
import com.melvania.driver.logIn
import com.melvania.driver.features.ride.RideActivity
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.showingDialog
import com.melvania.driver.texts
import com.melvania.driver.visibleTexts
import com.melvania.driver.module.drive.layers.IdleFragment
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(PhoneRunner::class)
class NotificationsTest {

    /** The types of the notifications the backend still holds for Alice (acknowledged ones are gone). */
    private fun pendingOnBackend() = Regex("\"type\":\"([a-z_]+)\"").findAll(
        Regex("\"notifications\":\\[[^\\]]*\\]").find(Backend.call("GET", "control/state"))!!.value).map { it.groupValues[1] }.toList()

    /** A fix a second after the last one (the app asks for one every 500 ms at most). */
    private fun moveTo(lat: Double, lng: Double) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    private fun aliceOnTheIdleScreen(): MapActivity {
        val map = logIn("alice@example.com", "alice-pass") as MapActivity
        moveTo(48.8566, 2.3522)
        waitUntil { map.supportFragmentManager.fragments.any { it is IdleFragment && it.isResumed } }
        return map
    }

    @Test
    fun backOfficeMessageShowsOnTheHomeScreenAndIsAcknowledged() {
        val map = aliceOnTheIdleScreen()
        // Alice's pending "information" notification shows nothing and stays unacknowledged.
        assertEquals(listOf("information"), pendingOnBackend())

        // Two messages before one poll: one dialog at a time, and OK closes each.
        Backend.call("POST", "control/notifications", """{"driver":"d-alice","type":"back_office","text":"Please call the office."}""")
        Backend.call("POST", "control/notifications", """{"driver":"d-alice","type":"back_office","text":"Your documents are due."}""")
        for (text in listOf("Please call the office.", "Your documents are due.")) {
            waitUntil(30000) { showingDialog()?.texts() == listOf("Message", text, "OK") }
            showingDialog()!!.findViewById<View>(R.id.dialog_ok).performClick()
        }
        waitUntil(30000) { pendingOnBackend() == listOf("information") }
        waitUntil { showingDialog() == null }
    }

    /** Starts the activity [from] asks for once it asks for [type], as the system would; other requests are let go. */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        waitUntil(30000) {
            val next = shadowOf(from).peekNextStartedActivity()
            if (next != null && next.component!!.className != type.name) shadowOf(from).nextStartedActivity
            next?.component?.className == type.name
        }
        return Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get()
    }

    @Test
    fun anOfferLeftToExpireIsToldOnTheHomeScreen() {
        val map = aliceOnTheIdleScreen()
        map.findViewById<View>(R.id.action_toggle_availability).performClick()
        waitUntil { Backend.call("GET", "control/state").contains("\"state\":\"available\"") }
        Backend.call("POST", "control/ride_request", """{"driver":"d-alice","from":"driver","to":"p-opera","payment":"cash"}""")
        val offer = follow(map, RideActivity::class.java)
        waitUntil { "Accept" in offer.visibleTexts() }

        // The offer's timer runs out on the backend; the app goes back home.
        Backend.call("POST", "control/clock", """{"advance_seconds":60}""")
        val home = follow(offer, MapActivity::class.java)
        waitUntil(30000) { showingDialog()?.texts()?.take(2) == listOf(home.getString(R.string.dialog_title_expired_ride), home.getString(R.string.dialog_message_expired_ride)) }
    }

    @Test
    fun reachingTheDestinationShowsItsDialog() {
        val token = Regex("\"token\":\"([^\"]+)\"").find(Backend.call("POST", "api/login", """{"email":"alice@example.com","password":"alice-pass"}"""))!!.groupValues[1]
        Backend.call("POST", "api/driver/destination", """{"place_url":"${TestApp.backend!!.baseUrl}api/geo/places/p-opera"}""", token)
        val map = aliceOnTheIdleScreen()
        waitUntil { map.findViewById<View>(R.id.dmt_destination_mode_panel).isShown }

        moveTo(48.872, 2.3316)
        // The next driver-state poll (every 10 s while unavailable) takes the position to the backend.
        waitUntil(30000) { showingDialog()?.texts()?.contains(map.getString(R.string.dialog_destination_mode_address_reached_title)) == true }
        waitUntil { !map.findViewById<View>(R.id.dmt_destination_mode_panel).isShown }
        // Destination-mode notifications are not acknowledged.
        assertEquals(listOf("information", "destination_mode_address_reached"), pendingOnBackend())
    }
}
