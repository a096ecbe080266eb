/*
 * Checks the map's availability toggle against the test backend. A tap switches alice between
 * available and unavailable, and the toolbar and the unavailable card follow. Analytics must
 * receive exactly one Switch Available event per tap. The private helpers read the backend's
 * driver state, count events in the analytics log the backend keeps, and search the shown dialogs
 * for a spinner.
 */
package com.melvania.driver.features.availability

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.melvania.driver.App
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.TestApp
import com.melvania.driver.core.Backend
import com.melvania.driver.module.drive.Home
import com.melvania.driver.visibleTexts
import com.melvania.driver.waitUntil
import com.segment.analytics.Analytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(PhoneRunner::class)
class AvailabilityTest {

    private fun state() = Backend.driver("alice@example.com")["state"].asString

    /** The "Switch Available" events analytics received. */
    private fun switchedAvailable() = Regex("\"event\":\"Switch Available\"").findAll(Backend.get("control/analytics")).count()

    /** A loading dialog (dialog_loading: a spinner) is up. */
    private fun loading() = ShadowDialog.getShownDialogs().any { it.isShowing && spins(it.window!!.decorView) }

    /**
     * Walks the view tree depth first and returns true at the first ProgressBar; a leaf that is
     * not one ends its branch with false.
     */
    private fun spins(view: View): Boolean = view is ProgressBar || view is ViewGroup && (0 until view.childCount).any { spins(view.getChildAt(it)) }

    @Test
    fun toggleTakesTheDriverOnlineAndOffline() {
        val home = Home.logInAsAlice()
        val card = home.findViewById<View>(R.id.unavailable_sub_toolbar)
        assertTrue(card.isShown)

        Home.click(home, R.id.action_toggle_availability)
        waitUntil { state() == "available" && "Go offline" in home.visibleTexts() }
        assertFalse(card.isShown)
        // One tap, one "Switch Available" for analytics, however many polls follow.
        val later = System.currentTimeMillis() + 6000
        // Six seconds of wall-clock time pass first, so repeated polling has time to send
        // duplicate events before the count is taken.
        waitUntil { System.currentTimeMillis() > later }
        Analytics.with(App.instance).flush()
        waitUntil(20000) { switchedAvailable() > 0 }
        // Exactly one, not at least one: the polls that follow the tap must not repeat the event.
        assertEquals(1, switchedAvailable())

        Home.click(home, R.id.action_toggle_availability)
        waitUntil { state() == "unavailable" && "Go online" in home.visibleTexts() }
        assertTrue(card.isShown)
    }

    /**
     * Without network the switch fails: the loading ends with the failed driver-state refresh, the
     * network banner shows and the driver stays offline.
     */
    @Test
    fun switchWithoutNetworkLeavesTheDriverOffline() {
        val home = Home.logInAsAlice()
        // The backend is stopped only after the home screen has loaded, so it is the toggle's
        // requests that fail.
        TestApp.backend!!.stop()

        Home.click(home, R.id.action_toggle_availability)
        // Both conditions are waited for together: the banner is up and no loading dialog is still
        // spinning.
        waitUntil { "No network connection" in home.visibleTexts() && !loading() }
        assertTrue("Go online" in home.visibleTexts())
        assertEquals(Home.color(R.color.toolbar_unavailable), Home.toolbarColor(home))
    }
}
