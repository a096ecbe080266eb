/*
 * Drives the home screen's side menu. settle() steps the main looper in 16 ms frames and advances
 * the drawer's scroll each frame, so the slide completes. pick() opens the drawer from the
 * toolbar's navigation button, taps an entry and collects the intents started. of() picks the
 * intent aimed at an activity class. The tests check each entry's target and extras, the partners
 * page sent to a Custom Tabs browser, logout taking the driver offline, entries following the
 * driver's config, and an offer closing a menu screen for the map.
 */
package com.melvania.driver.module.common

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsService
import androidx.drawerlayout.widget.DrawerLayout
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.TestApp
import com.melvania.driver.core.Backend
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.earning.EarningActivity
import com.melvania.driver.features.referral.DriverReferralActivity
import com.melvania.driver.logIn
import com.melvania.driver.next
import com.melvania.driver.visibleTexts
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.module.settings.SettingsActivity
import com.melvania.driver.waitUntil
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Plays the drawer's slide as the phone's frames would, until it rests. */
fun settle(drawer: DrawerLayout) {
    // 60 frames of 16 ms cover 960 ms of slide; computeScroll moves the drawer one step per frame,
    // as a drawing pass would.
    repeat(60) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        drawer.computeScroll()
    }
    // A final idle runs whatever the end of the slide posted.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Opens the side menu with the toolbar's button when it is closed, taps [entry], lets the drawer
 * close, and returns the screens the app asked to start meanwhile.
 */
fun pick(screen: Activity, entry: Int): List<Intent> {
    val drawer = screen.findViewById<DrawerLayout>(R.id.drawer_layout)
    val menu = screen.findViewById<View>(R.id.left_drawer)
    // Drains intents started earlier, so the returned list only holds those caused by this tap.
    while (shadowOf(screen).nextStartedActivity != null) Unit
    if (!drawer.isDrawerOpen(menu)) {
        // Screens carry their toolbar under one of two ids.
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar) ?: screen.findViewById<Toolbar>(R.id.app_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is ImageButton && it.drawable == toolbar.navigationIcon }.performClick()
        settle(drawer)
    }
    // check() throws IllegalStateException with the given message, so a menu that stays closed
    // fails here rather than at the click.
    check(drawer.isDrawerOpen(menu)) { "the side menu did not open" }
    // isShown is false for a GONE entry and for one inside a hidden parent.
    check(screen.findViewById<View>(entry).isShown) { "the entry is not in the side menu" }
    // The same entry is looked up again by id for the click.
    screen.findViewById<View>(entry).performClick()
    // The drawer closes after the tap, and its slide is played out before the intents are read.
    settle(drawer)
    // generateSequence stops at the first null, so every queued intent is taken and the queue ends
    // empty.
    return generateSequence { shadowOf(screen).nextStartedActivity }.toList()
}

/**
 * Matches on the explicit component's class name; intents without a component, such as the browser
 * VIEW, never match, and first() throws when none fits.
 */
fun List<Intent>.of(screen: Class<*>): Intent = first { it.component?.className == screen.name }

@RunWith(PhoneRunner::class)
class MenuTest {

    @Test
    fun eachEntryOpensItsScreen() {
        val map = logIn("alice@example.com", "alice-pass")
        // The read defaults to true, so the assertion passes only if the app put false explicitly.
        assertEquals(false, pick(map, R.id.earning_button).of(EarningActivity::class.java).getBooleanExtra("IS_HARD_PHASE_KEY", true))
        // The page travels as the enum's ordinal; -1 stands for a missing extra.
        assertEquals(WebViewActivity.CPUrlEnum.BONUS.ordinal, pick(map, R.id.bonus_button).of(WebViewActivity::class.java).getIntExtra("url_to_load", -1))
        assertEquals(WebViewActivity.CPUrlEnum.FAQ.ordinal, pick(map, R.id.support_button).of(WebViewActivity::class.java).getIntExtra("url_to_load", -1))
        pick(map, R.id.referer_fragment).of(DriverReferralActivity::class.java)
        pick(map, R.id.settings_button).of(SettingsActivity::class.java)

        // A browser that offers Custom Tabs gets the partners' page, with the driver's number.
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        // The package manager is made to resolve a VIEW of an http URI to one browser activity.
        shadowOf(map.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = browser.packageName; name = browser.className } })
        val tabs = ComponentName(browser.packageName, "org.example.browser.Tabs")
        // A Custom Tabs service is then registered in that same package, so the browser offers
        // Custom Tabs.
        shadowOf(map.packageManager).addServiceIfNotPresent(tabs)
        shadowOf(map.packageManager).addIntentFilterForService(tabs, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        // pick may return other intents too, so the first VIEW is taken.
        val tab = pick(map, R.id.my_partnerships_button).first { it.action == Intent.ACTION_VIEW }
        // The tab must be aimed at the browser that offers Custom Tabs.
        assertEquals(browser.packageName, tab.`package`)
        assertEquals(TestApp.backend!!.baseUrl + "web/deal?driver_id=1001", tab.dataString)

        // Nothing started by the disconnect entry is checked; its effect is read from the backend.
        pick(map, R.id.disconnect_button)
        // The driver's state on the backend must end as offline.
        waitUntil { alice()["state"].asString == "offline" }
    }

    @Test
    fun entriesFollowTheDriversConfig() {
        // Bruno's config hides the referral; he first picks one of his cars.
        val cars = logIn("bruno@example.com", "bruno-pass")
        // The same car choice as in the car selection tests must come first, because this driver
        // has several cars.
        val list = cars.findViewById<RecyclerView>(R.id.cars_list)
        waitUntil { cars.visibleTexts().contains("Mercedes E-Class") }
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.car_name)?.text == "Mercedes E-Class" }
            .findViewById<View>(R.id.car_info_container).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.good_button).performClick()
        val map = next(cars)
        // Tapping this entry only serves to open and close the drawer; what it starts is ignored
        // and the drawer's contents are read afterwards.
        pick(map, R.id.order_form_fragment)
        // A hidden entry is GONE, so it takes no room in the menu.
        assertEquals(View.GONE, map.findViewById<View>(R.id.referer_fragment).visibility)
        // The acceptance rate comes with the driver's data, so the wait covers its arrival.
        waitUntil { map.findViewById<TextView>(R.id.driver_acceptance).text.toString() == "Acceptance rate: 60%" }
    }

    @Test
    fun menuScreenGivesWayToAnOffer() {
        val map = logIn("alice@example.com", "alice-pass")
        // The help screen is built from the support entry's own intent, so it starts as the menu
        // would start it.
        val help = Robolectric.buildActivity(WebViewActivity::class.java, pick(map, R.id.support_button).of(WebViewActivity::class.java)).setup().get()
        // Makes the driver available with the app's session token, so the ride request below can
        // reach her as an offer.
        call("drivers/d-alice/set_available", """{"available":true}""", SessionManager.sessionToken)
        call("control/ride_request", """{"driver":"alice@example.com","from":"p-opera"}""")
        // The longer limit leaves time for the driver state carrying the offer to arrive.
        waitUntil(20000) { help.isFinishing }
        // The closing help screen must have started the map; of() throws if it did not.
        generateSequence { shadowOf(help).nextStartedActivity }.toList().of(MapActivity::class.java)
    }

    /**
     * The token defaults to null for control endpoints that need no session.
     */
    private fun call(path: String, body: String, token: String? = null) = Backend.callOk("POST", path, body, token)

    /** Alice as the backend replacement holds her. */
    private fun alice(): JsonObject = Backend.driver("alice@example.com")
}
