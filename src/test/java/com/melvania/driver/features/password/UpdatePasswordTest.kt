/*
 * Robolectric tests for the screen that forces a new password after logging in with a temporary
 * one. Helper `type` fills the new password and its confirmation and presses send, `logsIn` asks
 * the backend directly whether a password is accepted, and `toast` reads back the last toast. One
 * test checks that a valid change leads to the map and that the backend then accepts only the new
 * password. The other checks that the form refuses bad input by itself and never shows the loading
 * view.
 */
package com.melvania.driver.features.password

import android.view.View
import android.widget.TextView
import com.melvania.driver.core.Backend
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.features.auth.AccountBackend
import com.melvania.driver.logIn
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.next
import com.melvania.driver.utility.text.ClearableEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(PhoneRunner::class)
class UpdatePasswordTest {

    /**
     * Each call fills both fields and clicks send, so it is a full submission; a test can call it
     * again on the same screen to try other input.
     */
    private fun type(screen: UpdatePasswordActivity, password: String, confirmation: String) {
        screen.findViewById<ClearableEditText>(R.id.newPasswordEditText).setText(password)
        screen.findViewById<ClearableEditText>(R.id.newPasswordConfirmationEditText).setText(confirmation)
        screen.findViewById<View>(R.id.sendButton).performClick()
    }

    /**
     * Bypasses the UI and counts a login as accepted when the raw response text contains "token"
     * anywhere.
     */
    private fun logsIn(password: String) =
        Backend.post("api/login", """{"email":"chloe@example.com","password":"$password"}""").contains("token")

    /**
     * With no toast or no text view, the safe-call chain gives null and toString() turns it into
     * the string "null", so a comparison fails on that text instead of throwing.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text.toString()

    @Test
    fun temporaryPasswordIsReplacedThenTheMap() {
        val screen = logIn("chloe@example.com", "welcome-123")
        // The message is the activity itself, so a failure names the screen that came up instead.
        assertTrue(screen.toString(), screen is UpdatePasswordActivity)

        type(screen as UpdatePasswordActivity, "chloe-new-1", "chloe-new-1")
        assertTrue(next(screen) is MapActivity)
        assertTrue(logsIn("chloe-new-1"))
        // The old password is refused only if the backend really replaced it, not just the app.
        assertFalse(logsIn("welcome-123"))
    }

    @Test
    fun shortOrMismatchedPasswordIsRefusedBeforeAnyRequest() {
        val screen = logIn("chloe@example.com", "welcome-123") as UpdatePasswordActivity

        // Five characters fail the length check, while "abc123" has six and gets past it to the
        // confirmation check, which then fails on the mismatch.
        type(screen, "abc12", "abc12")
        assertEquals(screen.getString(R.string.password_too_short), toast())
        type(screen, "abc123", "abc124")
        assertEquals(screen.getString(R.string.invalid_password_and_confirmation), toast())
        // No request went out: the form never gave way to the loading view.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.passwordContentFrameLayout).visibility)
    }
}
