package com.melvania.driver.features.offer

import android.app.Activity
import android.view.View
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.core.Backend
import com.melvania.driver.core.aliceOnlineAtCityHall
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.next
import com.melvania.driver.visibleTexts
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(PhoneRunner::class)
class OfferTest {

    private fun alice() = Backend.driver("alice@example.com")

    /** Alice online at City Hall; she has begun her move to the new platform, so no onboarding opens. */
    private fun aliceOnline(): Activity {
        Backend.post("control/migration", """{"driver":"alice@example.com","status":"started"}""")
        return aliceOnlineAtCityHall()
    }

    /** A rider at Alice's place asks for the museum: the app opens the offer over its ride screen. */
    private fun offer(map: Activity): Activity {
        Backend.post("control/ride_request", """{"driver":"alice@example.com","from":"driver","to":"p-museum"}""")
        val offer = next(map, 20000)
        waitUntil { offer.findViewById<View>(R.id.accept_ride)?.isShown == true }
        return offer
    }

    /** The offer screen gave way to the home map. */
    private fun backOnTheMap(offer: Activity) {
        waitUntil(20000) { offer.isFinishing }
        assertEquals(MapActivity::class.java.name, org.robolectric.Shadows.shadowOf(offer).nextStartedActivity.component!!.className)
    }

    @Test
    fun driverAcceptsAnOffer() {
        val offer = offer(aliceOnline())
        // Alice's config shows the destination; City Hall is in the x1.5 surge zone.
        waitUntil { offer.findViewById<View>(R.id.drop_off_address).isShown }
        assertTrue(offer.visibleTexts().toString(), offer.visibleTexts().containsAll(listOf("75001, Paris", "1.5")))

        offer.findViewById<View>(R.id.accept_ride).performClick()
        waitUntil { alice()["state"].asString == "meetup" }
        // The ride replaces the offer on the same screen.
        waitUntil(20000) { offer.findViewById<View>(R.id.ride__btn_next_step)?.isShown == true }
        assertTrue(offer.findViewById<View>(R.id.accept_ride)?.isShown != true)
    }

    @Test
    fun refusingOutsideARideSetsTheDriverUnavailable() {
        val offer = offer(aliceOnline())

        offer.findViewById<View>(R.id.refuse_ride).performClick()
        waitUntil { alice()["state"].asString == "unavailable" }
        // Going unavailable took the offer away with it.
        assertTrue(alice()["next_ride"]?.isJsonNull != false)
        backOnTheMap(offer)
    }

    @Test
    fun anOfferThatExpiresIsDismissed() {
        val offer = offer(aliceOnline())

        Backend.post("control/clock", """{"advance_seconds":20}""")
        assertEquals("unavailable", alice()["state"].asString)
        backOnTheMap(offer)
    }
}
