/*
 * Settings screen where the driver picks a default navigation app (Waze, Google Maps or always
 * ask) and can install or re-enable either app. onCreate opens a private SharedPreferences file
 * and registers a listener on it. Each favorite click only writes DEFAULT_GPS_KEY, and the
 * listener redraws the radio buttons from the stored value, so the UI follows the preference
 * rather than the click. onResume checks again which packages are present, swaps favorite rows for
 * installer rows, shows the app version and falls back to always ask when the stored app is
 * missing. onDestroy unregisters the listener.
 */
package com.melvania.driver.module.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.module.common.BaseActivity
import com.melvania.driver.utility.DeepLinkingUtils
import com.melvania.driver.utility.kotlinx.toVisibleIfFalse
import com.melvania.driver.utility.kotlinx.toVisibleIfTrue
import com.melvania.driver.utility.layout.SectionLinearLayout
import com.melvania.driver.utility.tracking.GpsInstalledEvent
import com.melvania.driver.utility.tracking.GpsSelectedEvent
import com.melvania.driver.utility.tracking.NavOption
import com.melvania.driver.utility.tracking.SettingsScreen
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.logging.info
import com.torvelix.translations.localize
import com.torvelix.translations.LocalizedText.StringText
import app.ui.binding.bindView

class SettingsActivity : BaseActivity() {
    private val wazeFavorite by bindView<RadioButtonPreferenceView>(R.id.waze_configuration_radio_button_preference)
    private val googleMapsFavorite by bindView<RadioButtonPreferenceView>(R.id.google_maps_radio_button_preference)
    private val alwaysAskFavorite by bindView<RadioButtonPreferenceView>(R.id.always_ask_favorite_radio_button_preference)
    private val otherAppsSection by bindView<SectionLinearLayout>(R.id.preferred_apps)
    private val otherAppsSectionTitle by bindView<TextView>(R.id.preferred_apps_title)
    private val wazeInstaller by bindView<ActionButtonPreferenceView>(R.id.waze_installer_button_preference)
    private val googleMapsInstaller by bindView<ActionButtonPreferenceView>(R.id.google_maps_installer_button_preference)
    private val appVersion by bindView<TextView>(R.id.app_version)

    private lateinit var preferences: SharedPreferences
    /**
     * Refreshed on every onResume, because the user may come back from the Play Store or app
     * settings after installing or enabling an app.
     */
    private var isWazeInstalled = false
    private var isGoogleMapsInstalled = false

    private val layoutResourceId = R.layout.activity_settings

    /**
     * Kept in a field because SharedPreferences holds change listeners weakly, so a listener
     * created inline could be collected and stop firing.
     */
    private val sharedPreferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        when (key) {
            // A missing key is read as always ask here, while onResume reads a missing key as
            // Waze.
            DEFAULT_GPS_KEY -> updateSelectedGps(sharedPreferences.getInt(DEFAULT_GPS_KEY, DEFAULT_GPS_VALUE_ALWAYS_ASK))
        }
    }
    private lateinit var trackingManager: TrackingManager

    override fun getLayoutResourceId() = layoutResourceId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackingManager = App.instance.appComponent.trackingManager
        trackingManager.screen(SettingsScreen)

        setToolBarTitle(R.string.base_label_settings)

        preferences = getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        // Must run before onResume, which reads preferences and lets clicks write to it.
        preferences.registerOnSharedPreferenceChangeListener(sharedPreferenceListener)

        info { "Create settings view" }
    }

    override fun onDestroy() {
        preferences.unregisterOnSharedPreferenceChangeListener(sharedPreferenceListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        isWazeInstalled = DeepLinkingUtils.isPackageAvailable(WAZE_PACKAGE, packageManager)
        isGoogleMapsInstalled = DeepLinkingUtils.isPackageAvailable(GOOGLE_MAPS_PACKAGE, packageManager)

        updateGpsButtonVisibility(isWazeInstalled, isGoogleMapsInstalled)

        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // versionName can be null and falls back to an empty string; both values fill the version
        // and build placeholders of the localized string.
        appVersion.text = localize(this, StringText(R.string.settings_title_app_version, mapOf("version" to packageInfo.versionName.orEmpty(), "build" to packageInfo.versionCode.toString()), null))

        // setOnClickListener replaces any earlier listener, so binding again on each resume does
        // not stack handlers.
        bindOnClicks()

        // With nothing stored and Waze installed, Waze is selected; with nothing stored and Waze
        // absent, the else branch stores always ask.
        val defaultGPSPreferenceValue= preferences.getInt(DEFAULT_GPS_KEY, DEFAULT_GPS_VALUE_WAZE)

        // Keep the stored choice only while the matching app is still installed
        if (defaultGPSPreferenceValue == DEFAULT_GPS_VALUE_WAZE && isWazeInstalled
                || defaultGPSPreferenceValue == DEFAULT_GPS_VALUE_GOOGLE && isGoogleMapsInstalled) {
            updateSelectedGps(defaultGPSPreferenceValue)
        } else {
            // Writes always ask and sends a tracking event, so a choice whose app was removed is
            // overwritten in storage, not only on screen.
            setAlwaysAskFavorite()
            // Sets the buttons directly instead of waiting for the change listener.
            updateSelectedGps(DEFAULT_GPS_VALUE_ALWAYS_ASK)
        }
    }

    override fun init() { /* nothing to do */
    }

    private fun bindOnClicks() {
        wazeInstaller.setOnClickListener {
            trackingManager.event(GpsInstalledEvent(NavOption.WAZE))
            installorActivate(WAZE_PACKAGE)
        }
        googleMapsInstaller.setOnClickListener {
            trackingManager.event(GpsInstalledEvent(NavOption.GOOGLE))
            installorActivate(GOOGLE_MAPS_PACKAGE)
        }
        googleMapsFavorite.setOnClickListener {
            trackingManager.event(GpsSelectedEvent(NavOption.GOOGLE))
            preferences.edit()
                    .putInt(DEFAULT_GPS_KEY, DEFAULT_GPS_VALUE_GOOGLE)
                    .apply()
        }
        wazeFavorite.setOnClickListener {
            trackingManager.event(GpsSelectedEvent(NavOption.WAZE))

            preferences
                    .edit()
                    .putInt(DEFAULT_GPS_KEY, DEFAULT_GPS_VALUE_WAZE)
                    .apply()
        }
        alwaysAskFavorite.setOnClickListener {
            setAlwaysAskFavorite()
        }
    }

    /**
     * An installed but disabled package is sent to its system settings page; anything else opens
     * the Play Store listing through a market URI built from the package name.
     */
    private fun installorActivate(packageName: String) {
        if (DeepLinkingUtils.isPackageDisabled(packageName, packageManager)) {
            info { "Opening settings for $packageName to re-enable it" }
            DeepLinkingUtils.startAppSettings(this, packageName)
        } else {
            info { "Opening play store for $packageName to install it" }
            DeepLinkingUtils.launch(this,"market://details?id=$packageName")
        }
    }

    private fun setAlwaysAskFavorite() {
        trackingManager.event(GpsSelectedEvent(NavOption.ALWAYS_ASK))
        preferences.edit()
                .putInt(DEFAULT_GPS_KEY, DEFAULT_GPS_VALUE_ALWAYS_ASK)
                .apply()
    }

    private fun updateGpsButtonVisibility(isWazeInstalled: Boolean, isGoogleMapsInstalled: Boolean) {
        wazeFavorite.visibility = isWazeInstalled.toVisibleIfTrue()
        wazeInstaller.visibility = isWazeInstalled.toVisibleIfFalse()

        googleMapsFavorite.visibility = isGoogleMapsInstalled.toVisibleIfTrue()
        googleMapsInstaller.visibility = isGoogleMapsInstalled.toVisibleIfFalse()

        // With both apps installed no installer row is shown, so the whole section and its title
        // are hidden.
        if (isWazeInstalled && isGoogleMapsInstalled) {
            otherAppsSectionTitle.visibility = View.GONE
            otherAppsSection.visibility = View.GONE
        } else {
            otherAppsSectionTitle.visibility = View.VISIBLE
            otherAppsSection.visibility = View.VISIBLE
        }
    }

    /**
     * For 0, 1 or 3 exactly one button is checked; any other value leaves all three unchecked.
     */
    private fun updateSelectedGps(value: Int) {
        alwaysAskFavorite.setChecked(value == DEFAULT_GPS_VALUE_ALWAYS_ASK)
        wazeFavorite.setChecked(value == DEFAULT_GPS_VALUE_WAZE)
        googleMapsFavorite.setChecked(value == DEFAULT_GPS_VALUE_GOOGLE)
    }

    companion object {
        private const val PREFERENCE_NAME = "settings_pref_name"
        private const val DEFAULT_GPS_KEY = "pref_default_gps"
        /**
         * These ints are what is persisted under DEFAULT_GPS_KEY, so changing them changes how
         * existing stored choices are read.
         */
        private const val DEFAULT_GPS_VALUE_WAZE = 0
        private const val DEFAULT_GPS_VALUE_GOOGLE = 1
        private const val DEFAULT_GPS_VALUE_ALWAYS_ASK = 3
        private const val WAZE_PACKAGE = "com.waze"
        private const val GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps"
    }
}
