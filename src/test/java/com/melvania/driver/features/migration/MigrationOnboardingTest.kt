/*
 * Walks the soft-phase onboarding shown at login to a driver whose migration is initialized, and
 * checks results against the backend's state and rich_state.migration.status. aliceOnboarding
 * waits for the first step, and toThirdStep reaches the terms toggle and migrate button.
 * aliceAtConfirmPassword turns on the confirm-password device preference first, so migrate opens a
 * password screen instead of moving the account at once. shownDialog waits for the latest dialog
 * to show and casts it, so it expects an AppCompat AlertDialog.
 */
package com.melvania.driver.features.migration

import android.app.Activity
import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.features.auth.LoginActivity
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingActivity
import com.melvania.driver.features.password.ForgotPasswordActivity
import com.melvania.driver.logIn
import com.melvania.driver.module.common.WebViewActivity
import com.melvania.driver.next
import com.melvania.driver.visibleTexts
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

private const val ALICE = "alice@example.com"

/** Alice (migration initialized, soft phase) logs in: the map sets her unavailable, then opens the onboarding. */
private fun aliceOnboarding(): Activity {
    // The longer wait passed to next leaves room for login and the map to start the onboarding.
    val onboarding = next(logIn(ALICE, "alice-pass"), 30000)
    assertTrue(onboarding.toString(), onboarding is MigrationOnboardingActivity)
    waitUntil { onboarding.visibleTexts().contains("A new platform is coming") }
    return onboarding
}

/** Next, next: the third step with the terms toggle and the migrate button. */
private fun toThirdStep(onboarding: Activity) {
    // Both clicks go out back to back; the only wait afterwards is on the third step's title.
    repeat(2) { onboarding.findViewById<View>(R.id.onboarding_next_button).performClick() }
    waitUntil { onboarding.visibleTexts().contains("Install the new app") }
}

/** With the confirm-password setting on, the terms accepted and migrate tapped: the password screen. */
private fun aliceAtConfirmPassword(): Activity {
    val onboarding = aliceOnboarding()
    // The preference is set while the onboarding is already open but before migrate is tapped, and
    // that is enough for the tap to lead to the password screen.
    DevicePreferencesManager.getInstance().setMigrationConfirmPassword(true)
    toThirdStep(onboarding)
    onboarding.findViewById<View>(R.id.accept_tac).performClick()
    onboarding.findViewById<View>(R.id.onboarding_migrate_button).performClick()
    waitUntil { onboarding.visibleTexts().contains("Forgot password?") }
    return onboarding
}

private fun shownDialog(): AlertDialog {
    // Comparing with true covers both the null case, before any dialog exists, and a latest dialog
    // that is no longer showing.
    waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    return ShadowDialog.getLatestDialog() as AlertDialog
}

@RunWith(PhoneRunner::class)
class MigrationOnboardingTest {

    @Test
    fun softPhaseOnboardingMovesTheAccountAndMakesTheDriverAvailable() {
        val onboarding = aliceOnboarding()
        assertTrue(onboarding.intent.getBooleanExtra(MigrationOnboardingActivity.MIGRATION_KEY, false))
        assertTrue(onboarding.visibleTexts().contains("Your account can be moved in a few steps."))
        onboarding.findViewById<View>(R.id.onboarding_next_button).performClick()
        waitUntil { onboarding.visibleTexts().contains("Choose the email and password of your new account.") }
        onboarding.findViewById<View>(R.id.onboarding_next_button).performClick()
        waitUntil { onboarding.visibleTexts().contains("Install the new app") }

        // The terms must be accepted before the account can be moved.
        val migrate = onboarding.findViewById<View>(R.id.onboarding_migrate_button)
        assertTrue(migrate.isShown)
        // The migrate button is shown but not clickable until the terms toggle is tapped; the wait
        // after the tap lets the change reach the view.
        assertFalse(migrate.isClickable)
        onboarding.findViewById<View>(R.id.accept_tac).performClick()
        waitUntil { migrate.isClickable }
        migrate.performClick()

        // The password given at log in moves the account; the soft phase then makes her available again.
        waitUntil(30000) { onboarding.isFinishing }
        assertEquals("started", backendMigrationStatus(ALICE))
        assertEquals("available", backendState(ALICE))
    }

    @Test
    fun confirmPasswordScreenShowsTheRefusalThenMovesTheAccount() {
        val onboarding = aliceAtConfirmPassword()
        // With confirm-password on, the password screen replaces the third step, so its migrate
        // label is no longer visible.
        assertFalse(onboarding.visibleTexts().contains("Move my account"))

        // The backend refuses a password that is not hers: the error shows, nothing moves.
        val password = onboarding.findViewById<EditText>(R.id.forgotten_password_edit_text)
        password.setText("not-alice-pass")
        onboarding.findViewById<View>(R.id.confirm_password).performClick()
        val error = shownDialog()
        assertEquals("Your account could not be moved. Check your password and try again.",
            error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // initialized after the refusal shows the wrong password left the migration untouched.
        assertEquals("initialized", backendMigrationStatus(ALICE))
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        password.setText("alice-pass")
        onboarding.findViewById<View>(R.id.confirm_password).performClick()
        waitUntil(30000) { onboarding.isFinishing }
        assertEquals("started", backendMigrationStatus(ALICE))
    }

    @Test
    fun forgottenPasswordLogsOutToLoginAndForgotPassword() {
        val onboarding = aliceAtConfirmPassword()

        onboarding.findViewById<View>(R.id.forgotten_password).performClick()
        val dialog = shownDialog()
        assertEquals("You will be logged out so that you can reset your password.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = mutableListOf<String>()
        // Each poll pops at most one start from the application shadow and keeps its class name,
        // so login and forgot-password can start in either order and both are recorded.
        waitUntil(30000) {
            app.nextStartedActivity?.let { started.add(it.component!!.className) }
            started.containsAll(listOf(LoginActivity::class.java.name, ForgotPasswordActivity::class.java.name))
        }
        assertEquals("offline", backendState(ALICE))
    }

    @Test
    fun infoTermsAndPrivacyPagesOpenThenSkipMakesTheDriverAvailable() {
        val onboarding = aliceOnboarding()
        val shadow = shadowOf(onboarding)
        onboarding.findViewById<View>(R.id.onboarding_info_button).performClick()
        val info = next(onboarding)
        assertTrue(info is WebViewActivity)
        waitUntil { shadowOf(info.findViewById<android.webkit.WebView>(R.id.webViewContainer)).lastLoadedUrl != null }
        // The wait keeps lastLoadedUrl from being read before the web view has loaded anything.
        assertTrue(shadowOf(info.findViewById<android.webkit.WebView>(R.id.webViewContainer)).lastLoadedUrl.endsWith("/web/migration/landing"))

        toThirdStep(onboarding)
        val terms = onboarding.findViewById<TextView>(R.id.accept_tac_description)
        // The terms text holds exactly two clickable spans. Each is clicked in turn, and the
        // url_to_load int extra of the activity it starts is collected, with -1 if the extra is
        // missing.
        val links = (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)
        val opened = links.map { link ->
            link.onClick(terms)
            waitUntil { shadow.peekNextStartedActivity() != null }
            shadow.nextStartedActivity.getIntExtra("url_to_load", -1)
        }
        // The extras are enum ordinals, so they are compared, in span order, with the ordinals of
        // the terms page and the privacy page.
        assertEquals(listOf(WebViewActivity.CPUrlEnum.FREENOW_TERMS_AND_CONDITIONS.ordinal,
            WebViewActivity.CPUrlEnum.FREENOW_PRIVACY_POLICIES.ordinal), opened)

        // Skip: the soft phase makes the driver available again before leaving; nothing moves.
        onboarding.findViewById<View>(R.id.onboarding_close_button).performClick()
        waitUntil(30000) { onboarding.isFinishing }
        assertEquals("available", backendState(ALICE))
        assertEquals("initialized", backendMigrationStatus(ALICE))
    }
}
