package com.melvania.driver.features.ride.cancel

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melvania.driver.core.Backend
import com.melvania.driver.App
import com.melvania.driver.core.model.PriceTag
import com.melvania.driver.module.common.format
import com.melvania.driver.logIn
import com.melvania.driver.next
import com.melvania.driver.waitUntil
import com.torvelix.translations.LocalizedText
import com.torvelix.translations.localize
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Test steps shared by the ride-side tests (cancel, details, flexible ride, payment): the rider's side and the
 * back office through the backend replacement's /control endpoints, the driver's own calls through its API, and
 * taps on what the screen shows.
 */
object RideSteps {
    /** Calls the backend replacement; POST when [body] is given. */
    fun backend(path: String, body: String? = null, token: String? = null): JsonObject {
        val text = Backend.call(if (body != null) "POST" else "GET", path, body, token)
        return JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
    }

    /** Alice's own token, as the app gets one at log-in. */
    fun aliceToken(): String =
        backend("api/login", """{"email":"alice@example.com","password":"alice-pass"}""")["token"].asString

    /** Alice's entry in the backend's state. */
    fun alice(): JsonObject = Backend.driver("alice@example.com")

    /** The phone is at [lat], [lng]. */
    fun moveTo(lat: Double, lng: Double) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
        })
    }

    /**
     * A rider at the city hall asks for a ride ([extra] adds request fields) and Alice, there, takes it on the
     * backend as her app would, up to [step]: "meetup", "waiting" (arrived at the pickup), "ride" (rider aboard)
     * or "payment" (a cash ride ended at the opera). Returns the ride id.
     */
    fun aliceRide(step: String, extra: String = """"to":"p-opera""""): String {
        // Alice has already begun her move to the new platform, so the app does not open its onboarding.
        backend("control/migration", """{"driver":"d-alice","status":"started","phase":"soft"}""")
        val token = aliceToken()
        backend("api/states", """{"gps_data":{"coordinate":{"latitude":48.8566,"longitude":2.3522}}}""", token)
        backend("drivers/d-alice/set_available", """{"available":true}""", token)
        val rideId = backend("control/ride_request", """{"driver":"d-alice","from":"p-city-hall",$extra}""")["ride_id"].asString
        backend("rides/$rideId/accept", "{}", token)
        if (step != "meetup") backend("rides/$rideId/at_start", "{}", token)
        if (step == "ride" || step == "payment") backend("rides/$rideId/pickup", "{}", token)
        if (step == "payment") {
            backend("control/clock", """{"advance_seconds":120}""")
            backend("api/rides/$rideId/end", """{"position":{"lat":48.872,"lng":2.3316}}""", token)
        }
        return rideId
    }

    /** The phone at the city hall, the app started and Alice logged in: the screen the app settles on. */
    fun aliceStartsTheApp(): Activity {
        moveTo(48.8566, 2.3522)
        val map = logIn("alice@example.com", "alice-pass")
        return if (alice()["state"].asString == "payment") map else next(map, 20000)
    }

    /** Alice's ride [rideId] as the backend tells it in her state. */
    fun rideOnBackend(rideId: String): JsonObject? =
        alice()["rich_state"].asJsonObject["ride"]?.asJsonObject?.entrySet()?.map { it.value }
            ?.firstOrNull { it.isJsonObject && it.asJsonObject["id"].asString == rideId }?.asJsonObject

    /** The app's text [id], with its {{placeholders}} filled from [values]. */
    fun text(id: Int, vararg values: Pair<String, String>): String =
        RuntimeEnvironment.getApplication().localize(LocalizedText.StringText(id, mapOf(*values)))

    /** An amount in euros as the app writes it. */
    fun euros(amount: Double): String =
        PriceTag(amount.toFloat(), "EUR").format(App.instance.appComponent.localeProvider)

    /** The shown view whose text is [text], on the activity's screen or in a dialog over it. */
    fun Activity.viewWithText(text: String): View? {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(window.decorView)
            ?: ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { find(it.window!!.decorView) }
    }

    /** Taps the shown text [text] (its nearest clickable ancestor), once it shows. */
    fun Activity.tap(text: String) {
        waitUntil { viewWithText(text) != null }
        var v = viewWithText(text)!!
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }
}
