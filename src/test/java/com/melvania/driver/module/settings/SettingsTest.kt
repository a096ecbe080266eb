/*
 * Checks the settings screen's choice of navigation app and how that choice adapts to what the
 * phone has installed. install registers a package with Robolectric's package manager, optionally
 * disabled, and must run before openSettings so the screen sees it. openSettings logs in and opens
 * SettingsActivity from the intent that the side menu's settings entry fires. choice reads the
 * stored pick from shared preferences, -1 when nothing is stored, and checked reads the radio
 * button inside one preference row.
 */
package com.melvania.driver.module.settings

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.logIn
import com.melvania.driver.module.common.of
import com.melvania.driver.module.common.pick
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(PhoneRunner::class)
class SettingsTest {

    private val phone: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The tests expect 1 after picking Google Maps and 3 for always ask.
     */
    private val choice get() = phone.getSharedPreferences("settings_pref_name", Context.MODE_PRIVATE).getInt("pref_default_gps", -1)

    private fun install(packageName: String, enabled: Boolean = true) = shadowOf(phone.packageManager).installPackage(
        PackageInfo().apply {
            this.packageName = packageName
            // The enabled flag sits on ApplicationInfo; missingAppsAreOfferedInstead shows that a
            // disabled com.waze is handled like an absent one.
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; this.enabled = enabled }
        })

    /** From the app's start to the settings screen, through the side menu. */
    private fun openSettings(): SettingsActivity {
        val map = logIn("alice@example.com", "alice-pass")
        // SettingsActivity is started from the intent the menu built, so it gets whatever extras
        // the menu passes.
        return Robolectric.buildActivity(SettingsActivity::class.java, pick(map, R.id.settings_button).of(SettingsActivity::class.java))
            .setup().get()
    }

    private fun SettingsActivity.checked(id: Int) = findViewById<View>(id).findViewById<RadioButton>(R.id.radio_button_preference_selector).isChecked

    @Test
    fun chosenNavigationAppIsStored() {
        install("com.waze")
        install("com.google.android.apps.maps")
        val settings = openSettings()
        // With both apps installed, the preferred_apps section stays hidden.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.preferred_apps).visibility)
        assertEquals("Version 1.62.1 (162)", settings.findViewById<TextView>(R.id.app_version).text.toString())
        // Nothing stored yet: Waze, as it is installed.
        assertEquals(true, settings.checked(R.id.waze_configuration_radio_button_preference))

        settings.findViewById<View>(R.id.google_maps_radio_button_preference).performClick()
        // The wait lets the radio state catch up with the click before the stored value is read.
        waitUntil { settings.checked(R.id.google_maps_radio_button_preference) }
        assertEquals(1, choice)
        // Picking one app unchecks the other: the rows behave as one radio group.
        assertEquals(false, settings.checked(R.id.waze_configuration_radio_button_preference))

        settings.findViewById<View>(R.id.always_ask_favorite_radio_button_preference).performClick()
        waitUntil { settings.checked(R.id.always_ask_favorite_radio_button_preference) }
        assertEquals(3, choice)
    }

    @Test
    fun missingAppsAreOfferedInstead() {
        // commit writes synchronously, so the screen already finds 1 stored when it is created.
        phone.getSharedPreferences("settings_pref_name", Context.MODE_PRIVATE).edit().putInt("pref_default_gps", 1).commit()
        install("com.waze", enabled = false)
        val settings = openSettings()
        // Neither navigation app counts as available here: com.waze is disabled and Google Maps is
        // absent, so both rows are hidden.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.waze_configuration_radio_button_preference).visibility)
        assertEquals(View.GONE, settings.findViewById<View>(R.id.google_maps_radio_button_preference).visibility)
        // The stored Google Maps is not installed any more: always ask.
        assertEquals(3, choice)
        assertEquals(true, settings.checked(R.id.always_ask_favorite_radio_button_preference))

        // The disabled com.waze is sent to its page in the system settings, while the absent
        // Google Maps goes to its store listing.
        settings.findViewById<View>(R.id.waze_installer_button_preference).performClick()
        val wazeSettings = shadowOf(settings).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, wazeSettings.action)
        assertEquals(Uri.parse("package:com.waze"), wazeSettings.data)
        settings.findViewById<View>(R.id.google_maps_installer_button_preference).performClick()
        val store = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.google.android.apps.maps"), store.data)
    }
}
