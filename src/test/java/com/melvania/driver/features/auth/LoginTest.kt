/*
 * Drives the driver app's log-in flow on a Robolectric phone against a test backend, from the
 * splash screen or the logIn helper to the screen or intent that follows. Results are read back
 * from SessionManager and from SessionCredentialsStore, which keeps the session for the next
 * launch. Most form tests take the path of the two private helpers: loginScreen gets past the
 * first-run tutorial, then type fills both fields and taps the connection button. Toasts, dialogs
 * and started activities appear after background work, so the tests poll for them with waitUntil.
 */
package com.melvania.driver.features.auth

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputLayout
import com.melvania.driver.App
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.TestApp
import com.melvania.driver.features.password.UpdatePasswordActivity
import com.melvania.driver.features.selectcar.SelectCarActivity
import com.melvania.driver.logIn
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.module.splash.SplashActivity
import com.melvania.driver.next
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(PhoneRunner::class)
class LoginTest {

    /**
     * A getter rather than a stored value, so each read takes App.instance as it is when the test
     * body runs, not when the test class is built.
     */
    private val app get() = App.instance

    @Test
    fun oneCarDriverIsGivenItsCarAndLandsOnMap() {
        // With a single car the flow skips car selection; the screen's toString is the failure
        // message if logIn ends on another type.
        val screen = logIn("alice@example.com", "alice-pass")
        assertTrue(screen.toString(), screen is MapActivity)
        assertEquals("car-1", SessionManager.selectedCar?.id)
        // The session is kept on the phone for the next launch.
        assertEquals(SessionManager.sessionToken, SessionCredentialsStore(app).get()?.token)
    }

    @Test
    fun driverWithSeveralCarsChoosesOne() {
        assertTrue(logIn("bruno@example.com", "bruno-pass") is SelectCarActivity)
        // No car is picked until the driver chooses one on SelectCarActivity.
        assertNull(SessionManager.selectedCar)
    }

    @Test
    fun temporaryPasswordMustBeChangedFirst() {
        val screen = logIn("chloe@example.com", "welcome-123")
        assertTrue(screen.toString(), screen is UpdatePasswordActivity)
        // The temporary password reaches the change screen as the TEMPORARY_PASSWORD extra.
        assertEquals("welcome-123", screen.intent.getStringExtra("TEMPORARY_PASSWORD"))
    }

    @Test
    fun refusedLogInsTellWhy() {
        // All the refusals below run one after another on the same form, so each step meets the
        // state the previous one left, such as the latest toast or the last dialog.
        val login = loginScreen()
        val email = login.findViewById<TextInputLayout>(R.id.emailEdit)
        val password = login.findViewById<TextInputLayout>(R.id.passwordEdit)

        // The form checks: an address, and a password of six characters or more.
        type(login, "alice@", "alice-pass")
        // alice@ has no domain, so only the email field shows an error.
        assertTrue(email.isErrorEnabled)
        assertFalse(password.isErrorEnabled)
        // Five characters, one short of six, flags the password field only.
        type(login, "alice@example.com", "alice")
        assertFalse(email.isErrorEnabled)
        assertTrue(password.isErrorEnabled)
        assertEquals(login.getString(R.string.error_password), password.error.toString())

        type(login, "alice@example.com", "wrong-pass")
        // A refused password comes back as a toast, not a field error, and the spinner is hidden
        // again afterwards.
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(login.getString(R.string.error_invalid_credentials), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString())
        assertEquals(View.GONE, login.findViewById<View>(R.id.loading).visibility)

        // A driver with no car is told so and left logged out.
        type(login, "felix@example.com", "felix-pass")
        // The wrong-password toast is still the latest one, so the wait is on the toast text
        // changing rather than on any toast being present.
        waitUntil { ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString() == login.getString(R.string.error_driver_without_car) }
        // Nothing is stored for the next launch when the driver has no car.
        assertNull(SessionCredentialsStore(app).get())

        type(login, "denis@example.com", "denis-pass")
        // A disabled account gets a dialog with a link; OK closes it, and the wait makes sure it
        // is gone before the next attempt.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val disabled = ShadowDialog.getLatestDialog()
        assertTrue(disabled.findViewById<View>(R.id.disabled_account_link).isShown)
        disabled.findViewById<View>(R.id.dialog_ok).performClick()
        waitUntil { !disabled.isShowing }

        // An owner who has not signed the contract is sent to it (here no browser offers Custom Tabs).
        type(login, "emma@example.com", "emma-pass")
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume it;
        // nextStartedActivity then takes it off the queue.
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        val contract = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, contract.action)
        // The contract URL is the backend's base URL followed by the owner application path and
        // the driver's id.
        assertEquals(TestApp.backend!!.baseUrl + "web/owner_application/d-emma", contract.dataString)
        // The redirect does not finish the login screen.
        assertFalse(login.isFinishing)
    }

    @Test
    fun storedSessionLogsInOnNextLaunch() {
        // What a log in on an earlier launch left on the phone.
        val token = AccountBackend.storedSession("alice@example.com", "alice-pass")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // next follows the splash to the screen it started; even with a stored session, the flow
        // passes through LoginActivity before the map.
        val login = next(splash)
        assertTrue(login is LoginActivity)
        val map = next(login)
        assertTrue(map.toString(), map is MapActivity)
        // The session in use is the stored one, not a fresh log in.
        assertEquals(token, SessionManager.sessionToken)
        assertEquals("d-alice", SessionManager.profile?.id)
    }

    @Test
    fun tutorialShowsThreePagesOnce() {
        // On a first launch the tutorial covers the form and has one bullet per page.
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val login = next(controller.get())
        val tutorial = login.findViewById<View>(R.id.onboarding_tutorial_layout)
        val pager = login.findViewById<ViewPager>(R.id.onboarding_tutorial_viewpager)
        val bullets = login.findViewById<RadioGroup>(R.id.onboarding_tutorial_pagination_bullets)
        assertTrue(tutorial.isShown)
        assertFalse(login.findViewById<View>(R.id.emailEdit).isShown)
        assertEquals(3, bullets.childCount)

        // Pages 0 and 1 are advanced with their own next button, found as a sibling of a text only
        // that page holds; each step first waits for the pager and its bullet to agree on the
        // page.
        for ((page, text) in listOf(0 to R.id.text_onboarding_step_title, 1 to R.id.text_onboarding_step_information)) {
            waitUntil { pager.currentItem == page && (bullets.getChildAt(page) as RadioButton).isChecked }
            (pager.findViewById<View>(text).parent as View).findViewById<View>(R.id.onb_final_button).performClick()
        }
        waitUntil { pager.currentItem == 2 && (bullets.getChildAt(2) as RadioButton).isChecked }
        (pager.findViewById<View>(R.id.text_onboarding_step_title_three).parent as View).findViewById<View>(R.id.onb_close_button).performClick()
        waitUntil { !tutorial.isShown }
        assertTrue(login.findViewById<View>(R.id.emailEdit).isShown)

        // Next launch: straight to the form.
        login.finish()
        val again = next(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        assertFalse(again.findViewById<View>(R.id.onboarding_tutorial_layout).isShown)
        assertTrue(again.findViewById<View>(R.id.emailEdit).isShown)
    }

    @Test
    fun becomeDriverOpensInACustomTabOrTheBrowser() {
        val login = loginScreen()
        // With no Custom Tabs provider installed, the link opens as a plain VIEW intent that names
        // no package, so the system picks the browser.
        login.findViewById<View>(R.id.register).performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        var page = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://welcome-driver.example", page.dataString)
        assertNull(page.`package`)

        // A browser that offers Custom Tabs gets installed.
        val pm = shadowOf(app.packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https") })
        val tabs = ComponentName("org.example.browser", "org.example.browser.Tabs")
        pm.addServiceIfNotPresent(tabs)
        pm.addIntentFilterForService(tabs, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))

        login.findViewById<View>(R.id.register).performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        page = shadowOf(login).nextStartedActivity
        assertEquals("https://welcome-driver.example", page.dataString)
        // Now the intent is pinned to that browser package and carries the Custom Tabs session
        // extra.
        assertEquals("org.example.browser", page.`package`)
        assertTrue(page.hasExtra(CustomTabsIntent.EXTRA_SESSION))
    }

    /** From the launcher to the log-in form, past the first-run tutorial. */
    private fun loginScreen(): Activity {
        val login = next(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        // findViewById on the whole screen finds the first close button among the tutorial pages;
        // tapping it hides the tutorial without paging through.
        login.findViewById<View>(R.id.onb_close_button).performClick()
        waitUntil { !login.findViewById<View>(R.id.onboarding_tutorial_layout).isShown }
        return login
    }

    private fun type(login: Activity, email: String, password: String) {
        login.findViewById<TextInputLayout>(R.id.emailEdit).editText!!.setText(email)
        login.findViewById<TextInputLayout>(R.id.passwordEdit).editText!!.setText(password)
        // Both fields are set on every call, so no text is kept from the previous attempt.
        login.findViewById<View>(R.id.connectionButton).performClick()
        waitUntil { true }
    }
}
