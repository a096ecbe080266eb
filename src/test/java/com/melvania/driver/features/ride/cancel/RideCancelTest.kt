/*
 * Robolectric tests for cancelling a ride from the drawer menu. Each test puts a ride on the
 * backend at a step, starts the app, taps on the reasons the screen lists and reads back the
 * cancellation reason the backend stored for the ride. A force-majeure cancellation on the way is
 * stored as "other". A no-show is refused during the five minutes of waiting and is accepted once
 * the backend's clock has moved past them, then stored as "noshow".
 */
package com.melvania.driver.features.ride.cancel

import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.features.ride.cancel.RideSteps.aliceRide
import com.melvania.driver.features.ride.cancel.RideSteps.aliceStartsTheApp
import com.melvania.driver.features.ride.cancel.RideSteps.backend
import com.melvania.driver.features.ride.cancel.RideSteps.rideOnBackend
import com.melvania.driver.features.ride.cancel.RideSteps.tap
import com.melvania.driver.features.ride.cancel.RideSteps.text
import com.melvania.driver.features.ride.cancel.RideSteps.viewWithText
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(PhoneRunner::class)
class RideCancelTest {

    /**
     * Null until the backend has a cancellation for the ride, so tests wait for a value before
     * asserting it.
     */
    private fun reason(rideId: String) = rideOnBackend(rideId)?.get("cancellation")?.asJsonObject?.get("reason")?.asString

    @Test
    fun driverCancelsOnTheWayWithAReason() {
        val rideId = aliceRide("meetup")
        val ride = aliceStartsTheApp()

        ride.tap(text(R.string.drawer_cancel_ride_title))
        // A reason first opens a confirmation that describes it; nothing is cancelled until the
        // confirm button is tapped.
        ride.tap(text(R.string.ride_cancel_reason_majeur))
        waitUntil { ride.viewWithText(text(R.string.ride_cancel_confirm_force_majeure_description)) != null }
        ride.tap(text(R.string.ride_cancel_confirm))

        waitUntil { reason(rideId) != null }
        // Force majeure is stored on the backend as "other".
        assertEquals("other", reason(rideId))
        // The ride is over for the app: it leaves the ride screen for the home map.
        waitUntil(20000) { ride.isFinishing }
    }

    @Test
    fun noShowIsRefusedUntilTheWaitingTimeIsOver() {
        // The ride starts already at the pickup, so the waiting time is running.
        val rideId = aliceRide("waiting")
        val ride = aliceStartsTheApp()
        waitUntil(20000) { ride.viewWithText(text(R.string.swipe_button_waiting)) != null }
        val noShow = text(R.string.ride_cancel_reason_no_show)

        ride.tap(text(R.string.drawer_cancel_ride_title))
        ride.tap(noShow)
        // The refusal names the waiting time, five minutes, through the text's placeholder.
        waitUntil { ride.viewWithText(text(R.string.too_early_to_cancel_explanation, "minutes" to "5")) != null }
        ride.tap(text(R.string.ok))
        // After the refusal the ride is still waiting on the backend.
        assertEquals("waiting", rideOnBackend(rideId)!!["state"].asString)

        // Five minutes later on the backend's clock, the app's next state tells that the waiting time is over.
        backend("control/clock", """{"advance_seconds":300}""")
        // The badge saying the waiting time is over shows once the app has the new state.
        waitUntil(20000) { ride.viewWithText(text(R.string.include_badge_wainting_over_text)) != null }
        // The no-show reason is tapped again without reopening the cancel menu.
        ride.tap(noShow)
        waitUntil { ride.viewWithText(text(R.string.ride_cancel_confirm_client_no_show_description, "minutes" to "5")) != null }
        ride.tap(text(R.string.ride_cancel_confirm))

        waitUntil { reason(rideId) != null }
        // A no-show is stored on the backend as "noshow".
        assertEquals("noshow", reason(rideId))
    }
}
