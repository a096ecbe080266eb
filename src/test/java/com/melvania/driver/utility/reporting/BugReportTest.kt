/*
 * Checks that the login screen reached from the splash shows the bug report button, that clicking
 * it starts an Instabug report (seen as a NEW_BUG message logged under the tag Instabug), and that
 * once the driver has logged in, Instabug holds the driver's name and email. The remote flag is
 * published, fetched and activated once, before any test runs. The test reads what the app handed
 * Instabug from its private fields by reflection.
 */
package com.melvania.driver.utility.reporting

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.instabug.library.Instabug
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.module.splash.SplashActivity
import com.melvania.driver.next
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

/** The bug report button, switched on by the remote flag ENABLE_BUG_REPORT. */
@RunWith(PhoneRunner::class)
class BugReportTest {

    companion object {
        /** The flag was published and activated at an earlier start of the app (Remote Config keeps it). */
        @BeforeClass
        @JvmStatic
        fun flagActivatedAtAnEarlierStart() {
            FirebaseRemoteConfig.setServerTemplate(mapOf("ENABLE_BUG_REPORT" to true))
            // A cache expiration of 0 means no earlier fetched copy is reused, and the values are
            // seen by reads only after activateFetched, so these two calls keep this order.
            FirebaseRemoteConfig.getInstance().fetch(0)
            FirebaseRemoteConfig.getInstance().activateFetched()
        }
    }

    /** A field of the Instabug stand-in: what the app handed it. */
    private fun instabug(name: String): Any? {
        // get(null) reads a static field, and the object it holds is the one the app's calls
        // reached; the second lookup reads the named field from that object.
        val instance = Instabug::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(null)
        return Instabug::class.java.getDeclaredField(name).apply { isAccessible = true }.get(instance)
    }

    @Test
    fun theLoginScreenOffersABugReportThatKnowsTheDriverOnceLoggedIn() {
        val login = next(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        val button = login.findViewById<View>(R.id.bug_report)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        assertTrue(ShadowLog.getLogsForTag("Instabug").any { it.msg.contains("NEW_BUG") })

        // The onboarding tutorial may cover the form, so it is closed only when it is shown.
        if (login.findViewById<View>(R.id.onboarding_tutorial_layout).isShown) login.findViewById<View>(R.id.onb_close_button).performClick()
        login.findViewById<TextInputLayout>(R.id.emailEdit).editText!!.setText("alice@example.com")
        login.findViewById<TextInputLayout>(R.id.passwordEdit).editText!!.setText("alice-pass")
        login.findViewById<View>(R.id.connectionButton).performClick()
        // The click only starts the login, so the session profile and the name given to Instabug
        // are polled, with a limit of 20000, rather than checked at once.
        waitUntil(20000) { SessionManager.profile != null && instabug("userName") == "Alice Martin" }
        assertEquals("alice@example.com", instabug("userEmail"))
    }
}
