/*
 * Checks the order-form drawer entry. Picking it loads an HTML form for the driver's last ride
 * into the fragment's WebView; with no ride, it shows the general error toast and loads nothing.
 * The ride is set up through backend calls before logIn, so it already exists when the app starts.
 */
package com.melvania.driver.features.orderform

import android.webkit.WebView
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.core.Backend
import com.melvania.driver.logIn
import com.melvania.driver.module.common.pick
import com.melvania.driver.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(PhoneRunner::class)
class OrderFormTest {

    /** A call to the backend replacement, as the rider side or as a driver holding [token]. */
    private fun call(path: String, body: String, token: String? = null): JsonObject =
        JsonParser.parseString(Backend.callOk("POST", path, body, token)).let { json -> if (json.isJsonObject) json.asJsonObject else JsonObject() }

    @Test
    fun menuShowsTheOrderFormOfTheLastRide() {
        // Before the app starts: Rita books Alice, Alice accepts on another phone, Rita cancels.
        val token = call("api/login", """{"email":"alice@example.com","password":"alice-pass"}""")["token"].asString
        // set_available and accept carry the driver's token, while ride_request and cancel go
        // through control paths without one. The ride_id from ride_request is what the form must
        // later show.
        call("drivers/d-alice/set_available", """{"available":true}""", token)
        val ride = call("control/ride_request", """{"driver":"alice@example.com","from":"p-opera","rider":{"firstname":"Rita","lastname":"Rider"}}""")["ride_id"].asString
        call("rides/$ride/accept", "{}", token)
        call("control/rides/$ride/cancel", "{}")

        val map = logIn("alice@example.com", "alice-pass")
        pick(map, R.id.order_form_fragment)
        waitUntil { map.findViewById<WebView>(R.id.ride_order_form_webview)?.let { shadowOf(it).lastLoadData } != null }
        val form = shadowOf(map.findViewById<WebView>(R.id.ride_order_form_webview)).lastLoadData.data
        assertTrue(form, form.contains("Order form $ride") && form.contains("Rita Rider"))
    }

    @Test
    fun withoutAnyRideTheFormCannotShow() {
        val map = logIn("alice@example.com", "alice-pass")
        pick(map, R.id.order_form_fragment)
        val error = map.getString(R.string.common_general_error_message)
        waitUntil { shadowOf(map.application).shownToasts.any { it.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString() == error } }
        // lastLoadData stays null, so the WebView never got any form data.
        assertTrue(shadowOf(map.findViewById<WebView>(R.id.ride_order_form_webview)).lastLoadData == null)
    }
}
