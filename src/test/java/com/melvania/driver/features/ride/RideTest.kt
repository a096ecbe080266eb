/*
 * Robolectric tests for the ride screen, from the way to the pickup through waiting and the ride
 * itself to payment. They also cover the distance check at the pickup, offers arriving during a
 * ride, opening the navigation app automatically, calling the rider and pop-ups from the back
 * office. Each test puts a ride on the backend at a given step through RideSteps, starts the app,
 * drives it with `swipe` and `tap`, and checks the driver's state on the backend. Time moves in
 * two ways: the backend's clock through its control endpoint, and the app's timers by idling the
 * main looper.
 */
package com.melvania.driver.features.ride

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.melvania.driver.App
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.core.manager.CacheManager
import com.melvania.driver.features.ride.cancel.RideSteps.alice
import com.melvania.driver.features.ride.cancel.RideSteps.aliceRide
import com.melvania.driver.features.ride.cancel.RideSteps.aliceStartsTheApp
import com.melvania.driver.features.ride.cancel.RideSteps.backend
import com.melvania.driver.features.ride.cancel.RideSteps.euros
import com.melvania.driver.features.ride.cancel.RideSteps.moveTo
import com.melvania.driver.features.ride.cancel.RideSteps.rideOnBackend
import com.melvania.driver.features.ride.cancel.RideSteps.tap
import com.melvania.driver.features.ride.cancel.RideSteps.text
import com.melvania.driver.features.ride.cancel.RideSteps.viewWithText
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.texts
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(PhoneRunner::class)
class RideTest {

    /**
     * The driver's current step as the backend records it, e.g. "meetup", "waiting", "ride" or
     * "payment".
     */
    private fun state() = alice()["state"].asString

    /**
     * False both when the view is missing from the current layout and when it is hidden.
     */
    private fun Activity.shows(id: Int) = findViewById<View>(id)?.isShown == true

    /** The driver swipes the ride's next-step button once it reads [label] (the app is at that step). */
    private fun Activity.swipe(label: Int = R.string.picking_up) {
        // Waiting for the label makes sure the click lands at the intended step; callOnClick then
        // runs the button's click listener directly instead of a swipe gesture.
        waitUntil(20000) { viewWithText(text(label)) != null }
        findViewById<View>(R.id.ride__btn_next_step).callOnClick()
    }

    @Test
    fun driverTakesTheRiderToTheEndAndOnToPayment() {
        // The ride starts on the way to the pickup, so the first swipe uses the default label.
        val rideId = aliceRide("meetup", """"to":"p-opera","payment":"cash"""")
        val ride = aliceStartsTheApp()

        ride.swipe()
        waitUntil { state() == "waiting" }
        // The waiting timer shows in this step.
        waitUntil(20000) { ride.shows(R.id.ride__kronos) }
        ride.swipe(R.string.swipe_button_waiting)
        waitUntil { state() == "ride" }
        // With the rider aboard, the waiting timer and badge are gone.
        waitUntil(20000) { ride.viewWithText(text(R.string.swipe_button_in_ride)) != null && !ride.shows(R.id.ride__kronos) && !ride.shows(R.id.ride__waiting_badge) }
        // The backend's clock moves two minutes ahead, so the ride has lasted that long when it
        // ends.
        backend("control/clock", """{"advance_seconds":120}""")
        ride.swipe(R.string.swipe_button_in_ride)
        waitUntil { state() == "payment" }

        // The bill is kept and its total shown in the summary.
        val price = rideOnBackend(rideId)!!["price"].asJsonObject["price"].asDouble
        waitUntil { ride.viewWithText(euros(price)) != null }
        assertNotNull(CacheManager.getRideBill(rideId))
        // Dismissed, the summary lets the app follow the driver's state again: payment, on the home map.
        ride.findViewById<View>(R.id.action_button).performClick()
        waitUntil(20000) { ride.isFinishing }
        // Drains the activities the ride screen started until one targets the map; the sequence
        // ends at the first null, and first throws if none matches.
        val home = generateSequence { shadowOf(ride).nextStartedActivity }.first { it.component!!.className == MapActivity::class.java.name }
        // The map is built from that intent, as the system would start it.
        val map = Robolectric.buildActivity(MapActivity::class.java, home).setup().get()
        waitUntil(20000) { map.viewWithText(text(R.string.payment_rider_paid_cash)) != null }
    }

    @Test
    fun driverTooFarFromThePickupCannotStartWaiting() {
        aliceRide("meetup")
        val ride = aliceStartsTheApp()
        // The phone moves to the Montparnasse tower, far from the rider at City Hall.
        moveTo(48.8421, 2.3219)
        // The swipe is judged on the position the backend holds, so the test waits for it to
        // receive the new latitude.
        waitUntil(20000) { alice()["position"].asJsonObject["lat"].asDouble == 48.8421 }

        ride.swipe()
        // The refusal pop-up names the pickup address, filled into the text's placeholder.
        waitUntil { ride.viewWithText(text(R.string.too_far_to_wait_popup_text, "address" to "1 Town Hall Square 75004 Paris")) != null }
        assertEquals("meetup", state())
    }

    @Test
    fun anOfferDuringTheRideShowsOverItAndCanBeRefused() {
        aliceRide("ride")
        val ride = aliceStartsTheApp()
        waitUntil(20000) { ride.shows(R.id.ride__btn_next_step) }

        // A new request is sent for this driver while the ride is under way.
        backend("control/ride_request", """{"driver":"d-alice","from":"p-opera","to":"p-museum"}""")
        waitUntil(20000) { ride.shows(R.id.accept_ride) }
        // While the offer shows, the ride's next-step button is hidden.
        assertTrue(!ride.shows(R.id.ride__btn_next_step))

        ride.tap(text(R.string.OFFER_INRIDE_REFUSE_HELPER))
        waitUntil { state() == "ride" }
        // next_ride may be absent or JSON null; takeUnless maps a JSON null to Kotlin null, so
        // both count as no next ride.
        assertEquals(null, alice()["next_ride"]?.takeUnless { it.isJsonNull })
        // The ride comes back in place of the offer.
        waitUntil(20000) { ride.shows(R.id.ride__btn_next_step) && !ride.shows(R.id.accept_ride) }
    }

    @Test
    fun chosenGpsAppOpensOnItsOwnOnceTowardsThePickupThenTheDestination() {
        // The stored default navigation app is set before the app starts, and commit() writes it
        // synchronously so the app reads it.
        App.instance.getSharedPreferences("settings_pref_name", Context.MODE_PRIVATE).edit().putInt("pref_default_gps", 0).commit()
        // The package is installed in the shadow package manager so the app finds the navigation
        // app.
        shadowOf(App.instance.packageManager).installPackage(PackageInfo().apply { packageName = "com.waze" })
        aliceRide("meetup")
        val ride = aliceStartsTheApp()
        waitUntil(20000) { ride.shows(R.id.ride__navigation_btn) }

        // The navigation button counts down, then opens Waze at the pickup (City Hall).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val intent = shadowOf(App.instance).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("com.waze", intent.`package`)
        // The coordinates are the pickup's, where the ride request starts.
        assertEquals("waze://?ll=48.8566,2.3522&navigate=yes", intent.dataString)
        // Nothing else targeting the navigation app follows, so it opened only once.
        assertNull(nextNavigation())

        // After the pickup it opens once more, towards the Opera House.
        ride.swipe()
        waitUntil { state() == "waiting" }
        ride.swipe(R.string.swipe_button_waiting)
        waitUntil { state() == "ride" }
        waitUntil(20000) { ride.viewWithText(text(R.string.swipe_button_in_ride)) != null }
        // A second countdown runs once the rider is aboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // These coordinates are the destination's, the same point where a ride to the opera ends
        // on the backend.
        assertEquals("waze://?ll=48.872,2.3316&navigate=yes", nextNavigation()?.dataString)
        assertNull(nextNavigation())
    }

    /** The next navigation app the app opened, past the other activities it started. */
    private fun nextNavigation(): Intent? =
        generateSequence { shadowOf(App.instance).nextStartedActivity }.firstOrNull { it.`package` == "com.waze" }

    @Test
    fun driverCallsTheRiderOnceThePhonePermissionIsGranted() {
        // The rider's names appear in the drawer's call entry as "Martin (Lea)".
        aliceRide("meetup", """"to":"p-opera","rider":{"firstname":"Lea","lastname":"Martin","phone":"+33611223344"}""")
        val ride = aliceStartsTheApp()

        ride.tap(text(R.string.drawer_call_passenger, "last_name" to "Martin (Lea)"))
        ride.tap(text(R.string.ok))
        val request = shadowOf(ride).lastRequestedPermission
        // The app asks for the call permission under this request code, and the test answers with
        // the same code.
        assertEquals(1234, request.requestCode)
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions.single())

        // Robolectric does not deliver a permission result by itself: the test grants the
        // permission and then calls the result method as the system would.
        shadowOf(App.instance).grantPermissions(Manifest.permission.CALL_PHONE)
        ride.onRequestPermissionsResult(1234, arrayOf(Manifest.permission.CALL_PHONE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // peek leaves the call intent in the queue, so the next line can still take it and check
        // the number.
        waitUntil { shadowOf(ride).peekNextStartedActivity()?.action == Intent.ACTION_CALL }
        assertEquals("tel:+33611223344", shadowOf(ride).nextStartedActivity.dataString)
    }

    @Test
    fun backOfficeNoteAndExpiredNextRideShowAsPopUps() {
        aliceRide("ride")
        val ride = aliceStartsTheApp()
        waitUntil(20000) { ride.shows(R.id.ride__btn_next_step) }

        // The back-office note's id is kept to check that the driver's state no longer contains it
        // once it has been shown.
        val noteId = backend("control/notifications", """{"driver":"d-alice","text":"The bridge is closed tonight"}""")["id"].asString
        waitUntil(20000) { ride.viewWithText("The bridge is closed tonight") != null }
        // Shown, so acknowledged.
        waitUntil { noteId !in alice().toString() }
        // Closing the note's pop-up frees the screen for the next check.
        ride.tap(text(R.string.common_ok))

        // A next ride offered during the ride runs out unanswered; the driver is told by the next offer at the latest.
        backend("control/ride_request", """{"driver":"d-alice","from":"p-opera","to":"p-museum"}""")
        // 30 seconds pass on the backend's clock so the first offer runs out; the second request
        // makes sure a later offer arrives.
        backend("control/clock", """{"advance_seconds":30}""")
        backend("control/ride_request", """{"driver":"d-alice","from":"p-opera","to":"p-museum"}""")
        val expired = text(R.string.rides_anticipation_yourridehasexpired_title)
        waitUntil(30000) { ride.viewWithText(expired) != null }
        // Told once, however many polls follow.
        val later = System.currentTimeMillis() + 6000
        waitUntil { System.currentTimeMillis() > later }
        // Exactly one open dialog may hold the expiry title.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing && expired in it.texts() })
    }
}
