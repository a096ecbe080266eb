/*
 * Runs the forgot-password flow from the splash screen. forgotPassword types an email on login and
 * follows to ForgotPasswordActivity, and mails reads the backend's sent mails as a raw JSON
 * string. The tests check three cases: a known address gets a mail and returns to login with a
 * confirmation toast; pausing and resuming during a request brings the send button back; a
 * disabled account gets a dialog, no mail, and stays on the screen.
 */
package com.melvania.driver.features.password

import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.textfield.TextInputLayout
import com.melvania.driver.core.Backend
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.features.auth.AccountBackend
import com.melvania.driver.features.auth.LoginActivity
import com.melvania.driver.module.splash.SplashActivity
import com.melvania.driver.next
import com.melvania.driver.utility.text.ClearableEditText
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(PhoneRunner::class)
class ForgotPasswordTest {

    /** From the launcher to login, where the driver types [email] and asks for a new password. */
    private fun forgotPassword(email: String): ForgotPasswordActivity {
        // setup() runs the splash activity's lifecycle so that it starts login, which next then
        // returns.
        val login = next(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        login.findViewById<TextInputLayout>(R.id.emailEdit).editText!!.setText(email)
        login.findViewById<View>(R.id.forgotPassword).performClick()
        return next(login) as ForgotPasswordActivity
    }

    private fun mails() = Backend.get("control/mails")

    @Test
    fun theTypedEmailGetsATemporaryPasswordAndLoginComesBack() {
        val screen = forgotPassword("alice@example.com")
        // The email typed on login arrives prefilled here.
        assertEquals("alice@example.com", screen.findViewById<ClearableEditText>(R.id.edit_email).text.toString())
        screen.findViewById<View>(R.id.button_send).performClick()

        assertTrue(next(screen) is LoginActivity)
        assertEquals(screen.getString(R.string.password_forgotten_password_email_confirmation),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString())
        assertTrue(mails(), mails().contains("\"to\":\"alice@example.com\""))
    }

    @Test
    fun aRequestCutShortByLeavingTheScreenCanBeSentAgain() {
        val screen = forgotPassword("alice@example.com")
        val send = screen.findViewById<View>(R.id.button_send)
        send.performClick()
        // The driver leaves and comes back before the answer arrives: the button is back.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(screen)
        instrumentation.callActivityOnResume(screen)
        // After pause and resume the button is visible again although the first request never got
        // its answer; the second tap must still lead to login.
        assertEquals(View.VISIBLE, send.visibility)

        send.performClick()
        assertTrue(next(screen) is LoginActivity)
    }

    @Test
    fun disabledAccountGetsTheDisabledDialogAndStays() {
        val screen = forgotPassword("denis@example.com")
        screen.findViewById<View>(R.id.button_send).performClick()

        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.disabled_account_link) != null)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.button_send).visibility)
        // The raw string [] means the backend holds no mail at all, not just none for this
        // address.
        assertEquals("[]", mails())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ok).performClick()
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
    }
}
