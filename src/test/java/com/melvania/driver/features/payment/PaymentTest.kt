/*
 * Robolectric tests for the payment screen shown at the end of a cash ride. Each test puts a ride
 * on the backend at the "payment" step through RideSteps, starts the app, taps on the texts the
 * screen shows and reads the result back from the ride's "paid_in_cash" field on the backend. One
 * test covers the price details and a cash payment. The other covers a rider with no cash, where a
 * confirmation dialog must be accepted first.
 */
package com.melvania.driver.features.payment

import android.view.View
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.features.ride.cancel.RideSteps.alice
import com.melvania.driver.features.ride.cancel.RideSteps.aliceRide
import com.melvania.driver.features.ride.cancel.RideSteps.aliceStartsTheApp
import com.melvania.driver.features.ride.cancel.RideSteps.euros
import com.melvania.driver.features.ride.cancel.RideSteps.rideOnBackend
import com.melvania.driver.features.ride.cancel.RideSteps.tap
import com.melvania.driver.features.ride.cancel.RideSteps.text
import com.melvania.driver.features.ride.cancel.RideSteps.viewWithText
import com.melvania.driver.visibleTexts
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(PhoneRunner::class)
class PaymentTest {

    /**
     * Null while the ride is missing or the flag is not yet set, so tests wait for a value before
     * asserting it.
     */
    private fun paidInCash(rideId: String) = rideOnBackend(rideId)?.get("paid_in_cash")?.asBoolean

    @Test
    fun riderPaysTheFareInCash() {
        // The extra request fields send the ride to the opera and mark it as paid in cash.
        val rideId = aliceRide("payment", """"to":"p-opera","payment":"cash"""")
        val map = aliceStartsTheApp()
        val price = rideOnBackend(rideId)!!["price"].asJsonObject

        map.tap(text(R.string.payment_details_link))
        // Each line of the price explanation is expected on screen by its name, together with the
        // start price formatted as the app writes euros.
        val lines = price["explanation"].asJsonArray.map { it.asJsonObject["name"].asString }
        // The base-price label appears only once the details screen has loaded, so it serves as
        // the signal to compare texts.
        waitUntil { map.viewWithText(text(R.string.ride_details_price_base)) != null }
        assertTrue(map.visibleTexts().toString(), map.visibleTexts().containsAll(lines + euros(price["start_price"].asDouble)))
        // Going back returns to the payment screen, so the next tap finds the cash button.
        map.onBackPressed()

        map.tap(text(R.string.payment_rider_paid_cash))
        waitUntil { paidInCash(rideId) != null }
        assertEquals(true, paidInCash(rideId))
        // The driver is available again: the payment screen goes.
        waitUntil { map.viewWithText(text(R.string.payment_rider_paid_cash)) == null }
    }

    @Test
    fun riderWithoutCashIsConfirmedFirst() {
        val rideId = aliceRide("payment", """"to":"p-opera","payment":"cash"""")
        val map = aliceStartsTheApp()

        map.tap(text(R.string.payment_rider_has_no_cash))
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Closed with back, the question is dropped and asked again on the next tap.
        ShadowDialog.getLatestDialog().onBackPressed()
        // The state is still "payment", so dismissing the dialog with back sent nothing to the
        // backend.
        assertEquals("payment", alice()["state"].asString)
        map.tap(text(R.string.payment_rider_has_no_cash))
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        // Confirming records the ride as not paid in cash: the flag is false, not null.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ok).performClick()
        waitUntil { paidInCash(rideId) != null }
        assertEquals(false, paidInCash(rideId))
    }
}
