/*
 * Drives a waiting ride through its details screen. It seeds a ride for the test driver on the
 * backend, starts the app and waits for the ride screen. It then reads the ride's price object
 * from the backend, so the expected lines come from the same data the app shows. It opens the
 * price breakdown and checks its last lines. Finally it goes back and opens the order form, whose
 * web view must load HTML naming the ride id.
 */
package com.melvania.driver.features.ride.detail

import android.webkit.WebView
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.features.ride.cancel.RideSteps.aliceRide
import com.melvania.driver.features.ride.cancel.RideSteps.aliceStartsTheApp
import com.melvania.driver.features.ride.cancel.RideSteps.euros
import com.melvania.driver.features.ride.cancel.RideSteps.rideOnBackend
import com.melvania.driver.features.ride.cancel.RideSteps.tap
import com.melvania.driver.features.ride.cancel.RideSteps.text
import com.melvania.driver.features.ride.cancel.RideSteps.viewWithText
import com.melvania.driver.visibleTexts
import com.melvania.driver.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(PhoneRunner::class)
class RideDetailsTest {

    @Test
    fun detailsShowThePriceDetailsAndTheOrderForm() {
        val rideId = aliceRide("waiting")
        val ride = aliceStartsTheApp()
        // Waiting for the waiting-state swipe button makes sure the ride screen holds the ride
        // before anything is tapped; this wait passes a longer limit (20000) than the later ones.
        waitUntil(20000) { ride.viewWithText(text(R.string.swipe_button_waiting)) != null }
        // The `!!` fails the test here if the backend does not know the ride id.
        val price = rideOnBackend(rideId)!!["price"].asJsonObject

        ride.tap(text(R.string.drawer_detail_ride_title))
        waitUntil { ride.viewWithText("1 Town Hall Square 75004 Paris") != null }
        // The total is found by its euro text, so this tap relies on euros() formatting a price
        // exactly as the app does.
        ride.tap(euros(price["price"].asDouble))
        waitUntil { ride.viewWithText(text(R.string.ride_details_price_details)) != null }
        // The base fare first, then each line of the backend's explanation; the total closes the list.
        val expected = listOf(text(R.string.ride_details_price_base), euros(price["start_price"].asDouble)) +
            price["explanation"].asJsonArray.flatMap { listOf(it.asJsonObject["name"].asString, euros(it.asJsonObject["value"].asDouble)) } +
            euros(price["price"].asDouble)
        val shown = ride.visibleTexts()
        // Only texts after the section title are kept, so an identical euro string shown earlier
        // (such as the total tapped above) cannot satisfy the check.
        val details = shown.subList(shown.indexOf(text(R.string.ride_details_price_details)) + 1, shown.size)
        // containsAll alone ignores order, and takeLast also demands that the expected strings
        // close the screen in that order: one explanation item gives 2 + 2 + 1 = 5 strings, which
        // must equal the last 5 visible texts. On failure the message prints the kept list.
        assertTrue(details.toString(), details.containsAll(expected) && details.takeLast(expected.size) == expected)

        // Back leaves the breakdown for the details screen, which holds the order form entry.
        ride.onBackPressed()
        ride.tap(text(R.string.ride_details_order_form))
        val form = ride.findViewById<WebView>(R.id.order_form_web_view)
        // The web view is not rendered; its shadow records the last loadData call, and `== true`
        // keeps the wait going while nothing has been loaded yet.
        waitUntil { shadowOf(form).lastLoadData?.data?.contains("Order form $rideId") == true }
    }
}
