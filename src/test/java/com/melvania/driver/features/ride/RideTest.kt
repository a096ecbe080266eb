package com.melvania.driver.features.ride

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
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
import com.melvania.driver.logIn
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.next
import com.melvania.driver.visibleTexts
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(PhoneRunner::class)
class RideTest {

    private fun state() = alice()["state"].asString

    private fun dbg(a: Activity, f: () -> Unit) = try { f() } catch (e: Throwable) {
        println("DBG state=" + alice() + "\nTEXTS " + a.visibleTexts() + "\nDIALOGS " + org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.map { d -> (d.window!!.decorView as android.view.ViewGroup).let { v -> val l = mutableListOf<String>(); fun w(x: View) { if (x is TextView) l.add(x.text.toString()); if (x is android.view.ViewGroup) for (i in 0 until x.childCount) w(x.getChildAt(i)) }; w(v); l } } + "\nNEXT " + shadowOf(a).peekNextStartedActivity() + "\nBILL " + CacheManager.getRideBill(alice()["current_ride"].asString) + "\nLOGS " + org.robolectric.shadows.ShadowLog.getLogs().filter { it.type >= android.util.Log.WARN }.takeLast(40).joinToString("\n") { it.tag + ": " + it.msg + " " + it.throwable?.stackTraceToString()?.take(1500) })
        throw e
    }

    private fun Activity.shows(id: Int) = findViewById<View>(id)?.isShown == true

    /** The driver swipes the ride's next-step button. */
    private fun Activity.swipe() {
        waitUntil(20000) { shows(R.id.ride__btn_next_step) }
        findViewById<View>(R.id.ride__btn_next_step).callOnClick()
    }

    @Test
    fun driverTakesTheRiderToTheEndAndOnToPayment() {
        val rideId = aliceRide("meetup", """"to":"p-opera","payment":"cash"""")
        val ride = aliceStartsTheApp()

        ride.swipe()
        waitUntil { state() == "waiting" }
        // The waiting timer shows in this step.
        waitUntil(20000) { ride.shows(R.id.ride__kronos) }
        ride.swipe()
        waitUntil { state() == "ride" }
        backend("control/clock", """{"advance_seconds":120}""")
        ride.swipe()
        waitUntil { state() == "payment" }

        // The bill is kept and its total shown in the summary.
        val price = rideOnBackend(rideId)!!["price"].asJsonObject["price"].asDouble
        dbg(ride) { waitUntil { ride.viewWithText(euros(price)) != null } }
        assertNotNull(CacheManager.getRideBill(rideId))
        // Dismissed, the summary lets the app follow the driver's state again: payment, on the home map.
        ride.findViewById<View>(R.id.action_button).performClick()
        val map = next(ride, 20000)
        assertTrue(map is MapActivity)
        waitUntil(20000) { map.viewWithText(text(R.string.payment_rider_paid_cash)) != null }
    }

    @Test
    fun driverTooFarFromThePickupCannotStartWaiting() {
        aliceRide("meetup")
        val ride = aliceStartsTheApp()
        // The phone moves to the Montparnasse tower, far from the rider at City Hall.
        moveTo(48.8421, 2.3219)
        waitUntil(20000) { alice()["position"].asJsonObject["lat"].asDouble == 48.8421 }

        ride.swipe()
        dbg(ride) { waitUntil { ride.viewWithText(text(R.string.too_far_to_wait_popup_text, "address" to "1 Town Hall Square 75004 Paris")) != null } }
        assertEquals("meetup", state())
    }

    @Test
    fun anOfferDuringTheRideShowsOverItAndCanBeRefused() {
        aliceRide("ride")
        val ride = aliceStartsTheApp()
        waitUntil(20000) { ride.shows(R.id.ride__btn_next_step) }

        val offerId = backend("control/ride_request", """{"driver":"d-alice","from":"p-opera","to":"p-museum"}""")["ride_id"].asString
        waitUntil(20000) { ride.shows(R.id.accept_ride) }
        assertTrue(!ride.shows(R.id.ride__btn_next_step))

        ride.tap(text(R.string.OFFER_INRIDE_REFUSE_HELPER))
        waitUntil { state() == "ride" }
        assertEquals(null, alice()["next_ride"]?.takeUnless { it.isJsonNull })
        assertTrue(offerId.isNotEmpty())
        // The ride comes back in place of the offer.
        waitUntil(20000) { ride.shows(R.id.ride__btn_next_step) && !ride.shows(R.id.accept_ride) }
    }

    @Test
    fun chosenGpsAppOpensOnItsOwnTowardsThePickup() {
        App.instance.getSharedPreferences("settings_pref_name", Context.MODE_PRIVATE).edit().putInt("pref_default_gps", 0).commit()
        shadowOf(App.instance.packageManager).installPackage(PackageInfo().apply { packageName = "com.waze" })
        aliceRide("meetup")
        val ride = aliceStartsTheApp()
        waitUntil(20000) { ride.shows(R.id.ride__navigation_btn) }

        // The navigation button counts down, then opens Waze at the pickup (City Hall).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val intent = shadowOf(App.instance).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("com.waze", intent.`package`)
        assertEquals("waze://?ll=48.8566,2.3522&navigate=yes", intent.dataString)
    }

    @Test
    fun driverCallsTheRiderOnceThePhonePermissionIsGranted() {
        aliceRide("meetup", """"to":"p-opera","rider":{"firstname":"Lea","lastname":"Martin","phone":"+33611223344"}""")
        val ride = aliceStartsTheApp()

        ride.tap(text(R.string.drawer_call_passenger, "last_name" to "Martin (Lea)"))
        ride.tap(text(R.string.ok))
        val request = shadowOf(ride).lastRequestedPermission
        assertEquals(1234, request.requestCode)
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions.single())

        shadowOf(App.instance).grantPermissions(Manifest.permission.CALL_PHONE)
        ride.onRequestPermissionsResult(1234, arrayOf(Manifest.permission.CALL_PHONE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitUntil { shadowOf(ride).peekNextStartedActivity()?.action == Intent.ACTION_CALL }
        assertEquals("tel:+33611223344", shadowOf(ride).nextStartedActivity.dataString)
    }

    @Test
    fun backOfficeNoteAndAnExpiredNextRideShowAsPopUps() {
        aliceRide("ride")
        val ride = aliceStartsTheApp()
        waitUntil(20000) { ride.shows(R.id.ride__btn_next_step) }

        val noteId = backend("control/notifications", """{"driver":"d-alice","text":"The bridge is closed tonight"}""")["id"].asString
        waitUntil(20000) { ride.viewWithText("The bridge is closed tonight") != null }
        // Shown, so acknowledged.
        waitUntil { noteId !in alice().toString() }
        ride.tap(text(R.string.common_ok))

        // A next ride offered during the ride runs out: the ride goes on and the driver is told.
        backend("control/ride_request", """{"driver":"d-alice","from":"p-opera","to":"p-museum"}""")
        waitUntil(20000) { ride.shows(R.id.accept_ride) }
        backend("control/clock", """{"advance_seconds":20}""")
        dbg(ride) { waitUntil(20000) { ride.viewWithText(text(R.string.rides_anticipation_yourridehasexpired_title)) != null } }
        assertEquals("ride", state())
    }
}
