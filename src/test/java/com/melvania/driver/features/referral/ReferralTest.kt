/*
 * Robolectric tests for the driver referral feature: the hub with its stats, the form to refer a
 * driver, the list of referred drivers and the driver's own referral. The private helpers at the
 * bottom build on each other: `openHub` logs in and opens the hub from the side menu, `openForm`
 * goes on to the form, and `stats` and `post` call the backend directly with the app's session
 * token. This lets each test compare what the screens show with what the backend holds. Screens
 * that load over the backend are awaited for up to 20 seconds.
 */
package com.melvania.driver.features.referral

import android.app.Activity
import android.text.format.DateFormat
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.core.Backend
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.earning.openFromMenu
import com.melvania.driver.features.earning.started
import com.melvania.driver.features.earning.toasted
import com.melvania.driver.logIn
import com.melvania.driver.visibleTexts
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/**
 * The account every test here logs in with.
 */
private const val ALICE = "alice@example.com"

@RunWith(PhoneRunner::class)
class ReferralTest {

    @Test
    fun hubLoadsTheStatsAndLeadsToTheReferralScreens() {
        val hub = openHub()
        // Alice was referred: her own referral shows. She has referred nobody yet: the list only says so.
        assertEquals(listOf("Referral", "My referral", "Referred drivers", "Refer a driver"), hub.visibleTexts())
        // With nobody referred, this button only gives a toast and opens no screen.
        hub.findViewById<View>(R.id.button_referred_drivers).performClick()
        assertTrue(toasted("You have not referred any driver yet"))
        hub.findViewById<View>(R.id.button_self_referral_data).performClick()
        // The hub starts a separate activity for each referral screen; the other two buttons are
        // checked the same way.
        started(DriverSelfReferralActivity::class.java)
        hub.findViewById<View>(R.id.button_refer_a_driver).performClick()
        started(DriverReferActivity::class.java)
    }

    @Test
    fun referringADriverSendsTheCheckedFormThenConfirms() {
        val form = openForm()
        // The fields are listed in the same order as the expected errors below: last name, first
        // name, email, email confirmation, phone.
        val fields = listOf(R.id.input_refer_driver_name, R.id.input_refer_driver_firstname, R.id.input_refer_driver_email,
            R.id.input_refer_driver_email_validation, R.id.input_refer_driver_phone).map { form.findViewById<EditText>(it) }
        // Every field is required, and the email must be typed twice alike.
        form.findViewById<View>(R.id.button_send).performClick()
        // The fourth entry belongs to the confirmation field, which reports the mismatch and not
        // the required-field error.
        assertEquals(listOf("This field is required", "This field is required", "This field is required", "The emails are different", "This field is required"),
            fields.map { it.error?.toString() })
        // zip pairs each field with its text; the two emails differ only in their domain, so
        // afterwards only the confirmation field should keep its error.
        fields.zip(listOf("Durand", "Paul", "paul@example.com", "paul@example.org", "+33611111111")).forEach { (field, text) -> field.setText(text) }
        form.findViewById<View>(R.id.button_send).performClick()
        assertEquals(listOf(null, null, null, "The emails are different", null), fields.map { it.error?.toString() })
        // No request went out while the form was invalid: the backend still lists nobody as
        // referred.
        assertEquals(0, stats().getAsJsonArray("referred").size())

        fields[3].setText("paul@example.com")
        form.findViewById<View>(R.id.button_send).performClick()
        // After a valid submission, the confirmation dialog appears only once the backend call has
        // returned.
        waitUntil(20000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.window!!.decorView.findViewById<TextView>(R.id.dialog_ok).isShown)
        // single() fails unless exactly one referral was recorded, which also guards against a
        // double submission.
        val referred = stats().getAsJsonArray("referred").single().asJsonObject
        assertEquals(listOf("Paul", "Durand"), listOf(referred["firstname"].asString, referred["lastname"].asString))
        dialog.findViewById<View>(R.id.dialog_ok).performClick()
        assertFalse(dialog.isShowing)
        // Pressing OK on the confirmation closes the dialog and the form together.
        assertTrue(form.isFinishing)
    }

    @Test
    fun anEmailTheBackendRefusesIsToldAndTheFormStays() {
        val form = openForm()
        // Both emails match and nothing is empty, so the local checks pass and the invalid address
        // reaches the backend, which refuses it.
        listOf(R.id.input_refer_driver_name to "Durand", R.id.input_refer_driver_firstname to "Paul", R.id.input_refer_driver_email to "paul@example",
            R.id.input_refer_driver_email_validation to "paul@example", R.id.input_refer_driver_phone to "+33611111111")
            .forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<View>(R.id.button_send).performClick()
        waitUntil(20000) { toasted("The email is not valid") }
        // After the refusal the loading view is hidden again, the form stays open and nothing is
        // recorded.
        assertEquals(View.GONE, form.findViewById<View>(R.id.loading).visibility)
        assertFalse(form.isFinishing)
        assertEquals(0, stats().getAsJsonArray("referred").size())
    }

    @Test
    fun referredDriversAreFollowedWithTheirRidesAndDeadline() {
        val map = logIn(ALICE, "alice-pass")
        // The referral is created directly on the backend, with the query values URL-encoded (%40
        // for the at sign, %2B for the plus), so the hub finds one referred driver.
        post("driver_invite?contactLastname=Durand&contactFirstname=Paul&contactEmail=paul%40example.com&contactPhone=%2B33611111111&driverEmail=alice%40example.com")
        val hub = openFromMenu(map, R.id.referer_fragment, DriverReferralActivity::class.java)
        waitUntil(20000) { hub.findViewById<View>(R.id.loading).visibility == View.GONE }
        hub.findViewById<View>(R.id.button_referred_drivers).performClick()
        // The intent the hub started is reused to build the follow screen, and setup() takes it
        // through its lifecycle until it is shown.
        val follow = Robolectric.buildActivity(DriverReferredFollowActivity::class.java, started(DriverReferredFollowActivity::class.java)).setup().get()
        val list = follow.findViewById<ListView>(R.id.driver_referral_follow_list)
        waitUntil(20000) { list.childCount > 0 }
        val referred = stats().getAsJsonArray("referred").single().asJsonObject
        // Paul has done no ride yet: all ten rides of the threshold are left, until the referral's deadline.
        assertEquals(listOf("Durand", "Paul", "0", DateFormat.getLongDateFormat(follow).format(Date(referred["until"].asLong * 1000)), "10"),
            listOf(R.id.driver_referral_last_name, R.id.driver_referral_first_name, R.id.driver_referral_rides, R.id.driver_referral_deadline,
                R.id.driver_referral_left).map { list.getChildAt(0).findViewById<TextView>(it).text.toString() })
        // Exactly one row, for the one referral made above.
        assertEquals(1, list.childCount)
    }

    @Test
    fun ownReferralShowsTheRidesDoneAndLeftUntilItsDeadline() {
        val hub = openHub()
        hub.findViewById<View>(R.id.button_self_referral_data).performClick()
        val self = Robolectric.buildActivity(DriverSelfReferralActivity::class.java, started(DriverSelfReferralActivity::class.java)).setup().get()
        val myself = stats().getAsJsonObject("myself")
        // Alice has done three rides of the ten the referral asks for.
        assertEquals(listOf("My referral", "3 rides", "7 rides", DateFormat.getLongDateFormat(self).format(Date(myself["until"].asLong * 1000))),
            self.visibleTexts())
        assertEquals(3, myself["rides"].asInt)
    }
}

/** Alice opens the referral hub from the side menu; it has loaded her stats. */
private fun openHub(): Activity {
    // logIn returns the map screen, from which the side menu opens the hub.
    val hub = openFromMenu(logIn(ALICE, "alice-pass"), R.id.referer_fragment, DriverReferralActivity::class.java)
    // The self-referral button shows only once the stats have loaded; by then the loading view
    // must be gone.
    waitUntil(20000) { hub.findViewById<View>(R.id.button_self_referral_data).isShown }
    assertEquals(View.GONE, hub.findViewById<View>(R.id.loading).visibility)
    return hub
}

/**
 * Returns the form built from the intent the hub started, not an activity started by hand.
 */
private fun openForm(): Activity {
    val hub = openHub()
    hub.findViewById<View>(R.id.button_refer_a_driver).performClick()
    return Robolectric.buildActivity(DriverReferActivity::class.java, started(DriverReferActivity::class.java)).setup().get()
}

/** The referral stats the backend replacement answers the logged-in driver. */
private fun stats(): JsonObject = post("driver_invite_stats")

/**
 * The body is empty and the token is the one the app stored at log-in; Gson's asJsonObject throws
 * if the answer is not a JSON object.
 */
private fun post(path: String): JsonObject =
    JsonParser.parseString(Backend.callOk("POST", path, "", SessionManager.sessionToken)).asJsonObject
