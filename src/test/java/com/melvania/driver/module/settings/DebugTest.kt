/*
 * Drives the debug screen reached from the login screen and checks that its choices reach the rest
 * of the app. openDebug walks from a fresh splash to login and then to DebugActivity, and returns
 * both so a test can go back to that same login screen after closing the debug one. choose clicks
 * a value label, looks for the popup's ListView among all window roots known to
 * WindowManagerGlobal, and picks an item by its title; find does the depth-first search inside
 * each root. The migration overrides land in the DevicePreferencesManager singleton, which the
 * later login then follows.
 */
package com.melvania.driver.module.settings

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.textfield.TextInputLayout
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.config.Env
import com.melvania.driver.config.EnvManager
import com.melvania.driver.core.model.MigrationPhase
import com.melvania.driver.core.model.MigrationStatus
import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.features.earning.EarningActivity
import com.melvania.driver.features.migration.phases.MigrationPhasesActivity
import com.melvania.driver.module.common.of
import com.melvania.driver.module.common.pick
import com.melvania.driver.module.splash.SplashActivity
import com.melvania.driver.next
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

@RunWith(PhoneRunner::class)
class DebugTest {

    /** From the app's start to the login screen, then its debug button. */
    private fun openDebug(): Pair<Activity, DebugActivity> {
        // next gives the activity the splash started, which is the login screen.
        val login = next(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        login.findViewById<View>(R.id.debug).performClick()
        // The login activity is returned too: migrationOverridesSteerTheApp logs in on it once the
        // debug screen is finished.
        return login to next(login) as DebugActivity
    }

    /** Opens the popup menu of [anchor] and picks the item titled [title]. */
    private fun choose(anchor: View, title: String) {
        // The popup lives in its own window, not in the debug activity's view tree, which is why
        // every root that WindowManagerGlobal holds is searched.
        anchor.performClick()
        val windows = WindowManagerGlobal.getInstance()
        // A root may itself be the ListView or hold it further down; null means no popup is open
        // yet.
        fun popup(): ListView? = windows.viewRootNames.map { windows.getRootView(it) }
            .firstNotNullOfOrNull { it as? ListView ?: (it as? ViewGroup)?.let { root -> find(root) } }
        waitUntil { popup() != null }
        val list = popup()!!
        // Each adapter item is a MenuItem; first throws NoSuchElementException when no item has
        // the title, which fails the test at once.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title.toString() == title }
        list.performItemClick(null, position, list.adapter.getItemId(position))
        // Waiting for the popup to close keeps the next choose call from finding this stale list.
        waitUntil { popup() == null }
    }

    /**
     * Depth first, in child order; returns the first ListView found, or null when the tree has
     * none.
     */
    private fun find(group: ViewGroup): ListView? = (0 until group.childCount).map { group.getChildAt(it) }
        .firstNotNullOfOrNull { it as? ListView ?: (it as? ViewGroup)?.let { child -> find(child) } }

    @Test
    fun pickedEnvironmentIsKeptForTheNextStart() {
        val (_, debug) = openDebug()
        // Child 1 of the container is expected to be the row for Env.values()[1]; the title check
        // below guards that pairing.
        val row = debug.findViewById<ViewGroup>(R.id.env_container).getChildAt(1)
        assertEquals(Env.values()[1].envName, row.findViewById<TextView>(R.id.migration_status_title).text.toString())
        row.performClick()
        // Tapping a row asks for confirmation in a dialog before anything switches.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The app ends its process to start again on the new environment: the phone keeps it alive.
        val previous = System.getSecurityManager()
        var exitStatus: Int? = null
        // checkPermission is left empty so every other check passes, including the later call that
        // puts the previous manager back.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) {}
            // Recording the status and then throwing keeps System.exit from ending the test JVM;
            // the exception comes out of performClick and is caught below.
            override fun checkExit(status: Int) { exitStatus = status; throw SecurityException("exit $status") }
        })
        try {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ok).performClick()
        } catch (expected: SecurityException) {
        } finally {
            // Restored in finally so later tests run without the replacement manager, whether or
            // not the click threw.
            System.setSecurityManager(previous)
        }
        assertEquals(0, exitStatus)
        // A new EnvManager, built only from the context, still returns the picked environment.
        assertEquals(Env.values()[1], EnvManager(debug.applicationContext).env)
    }

    @Test
    fun migrationOverridesSteerTheApp() {
        val (login, debug) = openDebug()
        // The assertions below expect each of the two switches to be on after one click.
        debug.findViewById<SwitchCompat>(R.id.forceMigrationFlow).performClick()
        choose(debug.findViewById(R.id.migration_phase_value), "HARD")
        choose(debug.findViewById(R.id.migration_status_value), "STARTED")
        debug.findViewById<SwitchCompat>(R.id.enableConfirmPassword).performClick()
        val preferences = DevicePreferencesManager.getInstance()
        assertEquals(true, preferences.isMigrationFlowForced)
        assertEquals(MigrationPhase.HARD, preferences.getMigrationPhase())
        assertEquals(MigrationStatus.STARTED, preferences.getMigrationStatus())
        assertEquals(true, preferences.isMigrationConfirmPasswordEnabled())
        // The value label shows the chosen phase name as well as storing it.
        assertEquals("HARD", debug.findViewById<TextView>(R.id.migration_phase_value).text.toString())
        // Finishing the debug screen leaves the login activity kept by openDebug in front.
        debug.finish()

        // Alice's own phase is soft: the forced hard phase sends her to the migration screen,
        // whose side menu keeps only her rides, help and log out.
        login.findViewById<TextInputLayout>(R.id.emailEdit).editText!!.setText("alice@example.com")
        login.findViewById<TextInputLayout>(R.id.passwordEdit).editText!!.setText("alice-pass")
        login.findViewById<View>(R.id.connectionButton).performClick()
        // Two hops: the login screen starts one activity, and that one starts the migration phases
        // screen.
        val phases = next(next(login))
        assertEquals(MigrationPhasesActivity::class.java, phases.javaClass)
        // The earning shortcut carries the hard-phase flag in its intent to EarningActivity.
        assertEquals(true, pick(phases, R.id.earning_button).of(EarningActivity::class.java).getBooleanExtra("IS_HARD_PHASE_KEY", false))
        // Each of these five entries must be GONE, so they take no space, rather than merely
        // invisible.
        for (hidden in listOf(R.id.bonus_button, R.id.my_partnerships_button, R.id.referer_fragment, R.id.order_form_fragment, R.id.settings_button)) {
            assertEquals(View.GONE, phases.findViewById<View>(hidden).visibility)
        }
        assertEquals(View.VISIBLE, phases.findViewById<View>(R.id.support_button).visibility)
    }
}
