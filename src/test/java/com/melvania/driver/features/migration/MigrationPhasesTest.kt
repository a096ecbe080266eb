/*
 * Covers the screens a driver gets outside the soft phase. After login the map hands over to
 * MigrationPhasesActivity, with hard, sunset and company-not-migrated variants, an embedded
 * onboarding and a reduced drawer. chloePhases logs in with a temporary password, fills the
 * change-password form and follows the map to the phases screen. phasesAfter asserts that the
 * screen started from a given map is the phases activity. Tests needing another phase or status
 * call setMigration before logging in, so the login sees it.
 */
package com.melvania.driver.features.migration

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingActivity
import com.melvania.driver.features.migration.phases.MigrationPhasesActivity
import com.melvania.driver.logIn
import com.melvania.driver.next
import com.melvania.driver.visibleTexts
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

private const val ALICE = "alice@example.com"
private const val CHLOE = "chloe@example.com"
/**
 * Both texts are matched whole against visibleTexts, one for a company not yet migrated and one
 * for the driver's hard phase.
 */
private const val COMPANY_TEXT = "Your company has not moved to the new app yet. Rides can no longer be taken here."
private const val DRIVER_TEXT = "Rides can no longer be taken here. Move your account to the new app to keep driving."

/** Chloe logs in with her temporary password and has to change it first; the map then hands over to the phases screen. */
private fun chloePhases(): Activity {
    val update = logIn(CHLOE, "welcome-123")
    update.findViewById<EditText>(R.id.newPasswordEditText).setText("chloe-new-1")
    update.findViewById<EditText>(R.id.newPasswordConfirmationEditText).setText("chloe-new-1")
    update.findViewById<View>(R.id.sendButton).performClick()
    // next(update, 30000) gives the map after the new password is sent, and phasesAfter then waits
    // for that map to start the phases screen.
    return phasesAfter(next(update, 30000))
}

private fun phasesAfter(map: Activity): Activity {
    val phases = next(map, 30000)
    assertTrue(phases.toString(), phases is MigrationPhasesActivity)
    return phases
}

@RunWith(PhoneRunner::class)
class MigrationPhasesTest {

    @Test
    fun companyNotMigratedDriverGetsTheHardPhaseScreenAndTheReducedMenu() {
        val phases = chloePhases()
        waitUntil { phases.visibleTexts().contains(COMPANY_TEXT) }
        // The banner inside tells the same, without a button.
        assertTrue(phases.visibleTexts().contains("Your company has not moved to the new app yet."))
        // The company variant's banner has no button, so the driver cannot start a migration from
        // here.
        assertFalse(phases.findViewById<View>(R.id.banner_button).isShown)
        assertEquals("unavailable", backendState(CHLOE))

        val menu = phases.findViewById<View>(R.id.left_drawer)
        // Only the first drawer check waits; the others are read once bonus is already GONE.
        waitUntil { menu.findViewById<View>(R.id.bonus_button)?.visibility == View.GONE }
        assertEquals(View.GONE, menu.findViewById<View>(R.id.settings_button).visibility)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.my_partnerships_button).visibility)
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.earning_button).visibility)
        // The toolbar menu, inflated after the phase was attached, has no more-info item in this phase.
        assertFalse(phases.visibleTexts().contains("More info"))
    }

    @Test
    fun hardPhaseOpensTheOnboardingOnceThenItsScreenStays() {
        setMigration(ALICE, phase = "hard")
        val phases = phasesAfter(logIn(ALICE, "alice-pass"))
        // The onboarding is embedded with the hard-phase texts; the toolbar is hidden meanwhile.
        waitUntil { phases.visibleTexts().contains("Move to the new platform now") }
        // The toolbar stays hidden while the embedded onboarding shows. Closing the onboarding
        // brings the toolbar and the driver text back without finishing the activity.
        assertFalse(phases.findViewById<View>(R.id.app_toolbar).isShown)

        phases.findViewById<View>(R.id.onboarding_close_button).performClick()
        waitUntil { !phases.visibleTexts().contains("Move to the new platform now") }
        assertTrue(phases.visibleTexts().contains(DRIVER_TEXT))
        assertTrue(phases.findViewById<View>(R.id.app_toolbar).isShown)
        assertFalse(phases.isFinishing)
        // Outside the soft phase, skipping does not make the driver available.
        assertEquals("unavailable", backendState(ALICE))

        // The banner of the hard phase screen starts the onboarding again, as a hard-phase one.
        phases.findViewById<View>(R.id.banner_button).performClick()
        val onboarding = next(phases)
        // The default of true fails the check if the extra is missing, so this proves the
        // hard-phase start set it to false.
        assertFalse(onboarding.intent.getBooleanExtra(MigrationOnboardingActivity.MIGRATION_KEY, true))
        waitUntil { onboarding.visibleTexts().contains("Move to the new platform now") }
    }

    @Test
    fun onboardingWithoutItsTextsShowsTheErrorAndCloses() {
        // Chloe's configuration has no onboarding texts, on the phone nor on the backend (read again).
        setMigration(CHLOE, status = "initialized")
        val phases = chloePhases()
        waitUntil { phases.findViewById<View>(R.id.onboarding_next_button) != null }
        // The safe cast keeps waiting past any dialog that is not an AlertDialog. Confirming the
        // error removes the embedded onboarding, which the null lookup of its next button shows.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Something went wrong. Please try again later.",
            error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { phases.findViewById<View>(R.id.onboarding_next_button) == null }
        assertTrue(phases.visibleTexts().contains(DRIVER_TEXT))
    }

    @Test
    fun sunsetPhaseSendsTheDriverToTheOtherApp() {
        setMigration(ALICE, phase = "sunset")
        val phases = phasesAfter(logIn(ALICE, "alice-pass"))
        waitUntil { phases.visibleTexts().contains("Install the new app") }
        // Unlike the company-not-migrated case in the first test, the sunset phase shows the
        // more-info item.
        assertTrue(phases.visibleTexts().contains("More info"))
        phases.findViewById<View>(R.id.download).performClick()
        waitUntil { shadowOf(phases).peekNextStartedActivity() != null }
        val store = shadowOf(phases).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=taxi.android.driver", store.dataString)
    }
}
