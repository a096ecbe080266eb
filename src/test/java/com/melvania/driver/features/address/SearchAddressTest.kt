/*
 * Follows a ride switched to flexible from the drawer through to navigation. The backend drops the
 * destination, and the app opens its address search. A typed query and a tapped result fill in the
 * address. The navigation button then hands the location to another app as a view intent with a
 * geo URI.
 */
package com.melvania.driver.features.address

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.features.ride.cancel.RideSteps.aliceRide
import com.melvania.driver.features.ride.cancel.RideSteps.aliceStartsTheApp
import com.melvania.driver.features.ride.cancel.RideSteps.rideOnBackend
import com.melvania.driver.features.ride.cancel.RideSteps.tap
import com.melvania.driver.features.ride.cancel.RideSteps.text
import com.melvania.driver.features.ride.cancel.RideSteps.viewWithText
import com.melvania.driver.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(PhoneRunner::class)
class SearchAddressTest {

    @Test
    fun flexibleRideNavigatesToTheAddressFound() {
        val rideId = aliceRide("ride")
        val ride = aliceStartsTheApp()

        ride.tap(text(R.string.drawer_switch_to_flexible_ride))
        ride.tap(text(R.string.String_save_changes))
        // The backend drops the destination; once the app knows the ride is flexible it opens the address search.
        waitUntil { rideOnBackend(rideId)!!["to"] == null }
        waitUntil(20000) { ride.findViewById<EditText>(R.id.view_search_address_search_input)?.isShown == true }
        ride.findViewById<EditText>(R.id.view_search_address_search_input).setText("station")
        // The search waits for the typing to pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        ride.tap("North Station")

        waitUntil { ride.viewWithText("18 Dunkirk Street 75010 Paris") != null }
        ride.findViewById<View>(R.id.navigation_progress).performClick()
        val application = shadowOf(RuntimeEnvironment.getApplication())
        val started = mutableListOf<Intent>()
        // nextStartedActivity removes each intent it returns, so every poll drains the queue into
        // started. The geo intent can then be found even if other intents come before it or arrive
        // in an earlier poll.
        waitUntil {
            // generateSequence stops at the first null, so each pass takes everything queued so
            // far.
            generateSequence { application.nextStartedActivity }.forEach { started.add(it) }
            started.any { it.action == Intent.ACTION_VIEW && it.data == Uri.parse("geo:0,0?q=48.8809,2.3553") }
        }
    }
}
