/*
 * Exercises destination mode from the idle home screen. openDestinationSearch goes through the
 * menu item and its warning dialog to the address search. pickAddress types a query and taps the
 * first suggestion. destinationOnBackend cuts the destination_mode object out of the backend's
 * state with a regex, so the tests can read enabled and remaining_uses. One test sets a
 * destination and cancels it; the other meets a refused address and then a quota spent outside the
 * app.
 */
package com.melvania.driver.module.drive

import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.melvania.driver.core.Backend
import com.melvania.driver.core.aliceOnTheIdleScreen
import com.melvania.driver.App
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.TestApp
import com.melvania.driver.features.address.legacy.LegacySearchAddressFragment
import com.melvania.driver.showingDialog
import com.melvania.driver.texts
import com.melvania.driver.visibleTexts
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(PhoneRunner::class)
class DestinationModeTest {

    /** Alice's destination settings as the backend holds them. */
    private fun destinationOnBackend() = Regex("\"destination_mode\":\\{[^}]*\\}").find(Backend.call("GET", "control/state"))!!.value

    /** The menu item, its confirmation (a use is spent on cancelling), then the address search. */
    private fun openDestinationSearch(map: MapActivity) {
        shadowOf(map).clickMenuItem(R.id.menu_destination_mode)
        // The warning dialog is recognised by its title text.
        waitUntil { showingDialog()?.texts()?.contains(map.getString(R.string.dialog_title_warning_change)) == true }
        showingDialog()!!.findViewById<View>(R.id.dialog_ok).performClick()
        // The search counts as open only once the fragment is resumed, not merely added.
        waitUntil { map.supportFragmentManager.fragments.any { it is LegacySearchAddressFragment && it.isResumed } }
    }

    private fun pickAddress(map: MapActivity, typed: String) {
        map.findViewById<EditText>(R.id.addresses_input).setText(typed)
        val list = map.findViewById<ListView>(R.id.addresses_list)
        // The adapter may still be null before results arrive; `?: 0` keeps the wait going.
        waitUntil { (list.adapter?.count ?: 0) > 0 }
        // Position 0 is the first suggestion for the typed text.
        shadowOf(list).performItemClick(0)
    }

    @Test
    fun driverSetsADestinationAndCancelsIt() {
        val map = aliceOnTheIdleScreen()
        openDestinationSearch(map)
        // The driver starts the day with two uses, shown in the search.
        assertTrue(map.visibleTexts().toString(), "2 attempts left today" in map.visibleTexts())
        pickAddress(map, "opera")

        waitUntil { "Heading to Opera House, 8 Opera Street, 75009 Paris" in map.visibleTexts() }
        // Setting the destination spends one use: 2 becomes 1.
        assertTrue(destinationOnBackend(), destinationOnBackend().contains("\"enabled\":true,\"remaining_uses\":1"))
        // A chosen address closes the search fragment.
        assertTrue(map.supportFragmentManager.fragments.none { it is LegacySearchAddressFragment })

        map.findViewById<View>(R.id.dmt_erase_address).performClick()
        waitUntil { showingDialog()?.texts()?.contains(map.getString(R.string.dialog_title_warning_cancel)) == true }
        showingDialog()!!.findViewById<View>(R.id.dialog_ok).performClick()
        // The mode panel is hidden once the backend has accepted the cancel.
        waitUntil { !map.findViewById<View>(R.id.dmt_destination_mode_panel).isShown }
        // After the cancel the mode is disabled and remaining_uses is still 1.
        assertTrue(destinationOnBackend(), destinationOnBackend().contains("\"enabled\":false,\"remaining_uses\":1"))
    }

    @Test
    fun refusedDestinationAndReachedQuotaShowTheirDialogs() {
        val map = aliceOnTheIdleScreen()
        openDestinationSearch(map)
        // Out of the service area: the backend refuses it and no use is spent.
        pickAddress(map, "far village")
        waitUntil { showingDialog()?.texts()?.contains("Destination refused") == true }
        // A refused address leaves the mode disabled and both uses left.
        assertTrue(destinationOnBackend(), destinationOnBackend().contains("\"enabled\":false,\"remaining_uses\":2"))
        showingDialog()!!.findViewById<View>(R.id.dialog_ok).performClick()
        // The search is closed by hand, since a refusal leaves it open.
        map.findViewById<View>(R.id.addresses_list_header_close).performClick()
        waitUntil { map.supportFragmentManager.fragments.none { it is LegacySearchAddressFragment } }

        // Alice spends her two uses elsewhere (each cancel costs a use too).
        val token = Regex("\"token\":\"([^\"]+)\"").find(Backend.call("POST", "api/login", """{"email":"alice@example.com","password":"alice-pass"}"""))!!.groupValues[1]
        // Two rounds of set then cancel through the API, aimed at the backend's opera place.
        repeat(2) {
            Backend.call("POST", "api/driver/destination", """{"place_url":"${TestApp.backend!!.baseUrl}api/geo/places/p-opera"}""", token)
            Backend.call("DELETE", "api/driver/destination", null, token)
        }
        val manager = App.instance.appComponent.destinationModeManager
        // The app learns it from its driver-state polls (every 10 s while unavailable); the menu's
        // earlier wait for an AVAILABLE state holds back up to three of them.
        waitUntil(60000) { manager.settings.value?.remainingUses == 0 }

        // With no use left, the menu item must not reach the address search.
        shadowOf(map).clickMenuItem(R.id.menu_destination_mode)
        waitUntil { showingDialog()?.texts()?.contains("Destination limit reached") == true }
        // The dialog's first two texts are its title, then the count of used destinations.
        assertEquals(listOf("Destination limit reached", "You have used 2 of your 2 destinations."), showingDialog()!!.texts().take(2))
        assertTrue(map.supportFragmentManager.fragments.none { it is LegacySearchAddressFragment })
    }
}
