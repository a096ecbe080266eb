/*
 * Follows the splash screen's start-up gates, the location permission, Play services, the
 * backend's version check and the sunset flag, each of which decides where the start goes next.
 * Each test builds SplashActivity with Robolectric and reads what it starts either through the
 * shadow's queue of started activities or through next. Backend state is set beforehand with
 * control, which posts JSON to the test backend, and remote-config flags with setServerTemplate
 * followed by a fetch. waitForDialog resets ShadowDialog after every dialog, so a later start in
 * the same test is judged only on its own dialog.
 */
package com.melvania.driver.module.splash

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melvania.driver.App
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.TestApp
import com.melvania.driver.core.Backend
import com.melvania.driver.features.auth.LoginActivity
import com.melvania.driver.features.migration.phases.SunsetActivity
import com.melvania.driver.features.permissions.LocationPermissionActivity
import com.melvania.driver.module.common.WebViewActivity
import com.melvania.driver.next
import com.melvania.driver.texts
import com.melvania.driver.visibleTexts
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

@RunWith(PhoneRunner::class)
class SplashActivityTest {

    private val app get() = App.instance

    @Test
    fun startGoesToLogin() {
        // With nothing arranged beforehand, every gate lets the start through.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java, next(splash).javaClass)
    }

    @Test
    fun refusedLocationPermissionExplainsSendsToSettingsAndReturnsToSplashOnceGranted() {
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION)
        // The controller is kept so the splash can be paused, as it would be under the system
        // prompt.
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        // Exactly one permission is requested, the fine location.
        assertEquals(listOf(ACCESS_FINE_LOCATION), shadowOf(splash).lastRequestedPermission.requestedPermissions.toList())
        // The system's permission prompt covers the splash; the driver refuses.
        controller.pause()
        // The refusal is delivered by hand, as the system would deliver it once the prompt closes.
        splash.onRequestPermissionsResult(100, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(LocationPermissionActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("show_mandatory_message", false))

        // Built from the splash's intent so the screen receives show_mandatory_message.
        val permissionController = Robolectric.buildActivity(LocationPermissionActivity::class.java, intent).setup()
        val permission = permissionController.get()
        assertTrue(permission.visibleTexts().contains(app.getString(R.string.location_permission_mandatory_message)))
        permission.findViewById<View>(R.id.locationPermissionButton).performClick()
        // The button opens this app's details page in the system settings, keyed by a package:
        // URI.
        val settings = shadowOf(permission).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        // Back from the app's settings with the permission allowed.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // Returning from settings is only a pause and a resume; on resume the screen sees the
        // permission granted, restarts the splash and finishes itself, with no further tap.
        permissionController.pause().resume()
        assertEquals(SplashActivity::class.java.name, shadowOf(permission).nextStartedActivity.component!!.className)
        assertTrue(permission.isFinishing)
    }

    @Test
    fun deniedBeforeTheSplashExplainsAndAsksAgain() {
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION)
        // A pending rationale marks an earlier refusal; the splash then explains first instead of
        // requesting.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The explanation screen opens at once (the version check may also have answered meanwhile).
        val intent = generateSequence { shadowOf(splash).nextStartedActivity }
            .first { it.component!!.className == LocationPermissionActivity::class.java.name }
        // The sequence above drains started activities until it meets the explanation screen; if
        // none matches, first throws and the test fails. The splash itself never asked for the
        // permission.
        assertNull(shadowOf(splash).lastRequestedPermission)

        val permission = Robolectric.buildActivity(LocationPermissionActivity::class.java, intent).setup().get()
        // Started without the mandatory flag, the screen leaves that message out.
        assertFalse(permission.visibleTexts().contains(app.getString(R.string.location_permission_mandatory_message)))
        permission.findViewById<View>(R.id.locationPermissionButton).performClick()
        // Here the explanation screen asks for the permission itself.
        assertEquals(listOf(ACCESS_FINE_LOCATION), shadowOf(permission).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // Once granted, it hands back to the splash and closes.
        permission.onRequestPermissionsResult(100, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(SplashActivity::class.java.name, shadowOf(permission).nextStartedActivity.component!!.className)
        assertTrue(permission.isFinishing)
    }

    @Test
    fun withoutPlayServicesOnlyTheDialogShows() {
        // With the Play services package removed, the splash stops at this dialog.
        shadowOf(app.packageManager).removePackage("com.google.android.gms")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.texts().contains(app.getString(R.string.dialog_no_play_services_message)))
        // OK leads to the Play services store page and to nothing else; the splash then finishes.
        dialog.findViewById<View>(R.id.dialog_ok).performClick()
        val store = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.gms", store.dataString)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun versionCheckForcesOffersOrLetsThrough() {
        // Installed: 1.62.1 (the manifest).
        control("versions", """{"minimum": "1.63.0", "latest": "1.63.0"}""")
        // The minimum 1.63.0 is above the installed 1.62.1, so the update is mandatory: cancelling
        // closes the app without going on.
        var splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var dialog = waitForDialog()
        assertTrue(dialog.texts().contains(app.getString(R.string.dialog_message_mandatory_app_update)))
        dialog.findViewById<View>(R.id.dialog_cancel).performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)

        // Now 1.60.0 ≤ 1.62.1 < 1.63.0, so the update is only offered, and OK opens the app's own
        // store page.
        control("versions", """{"minimum": "1.60.0", "latest": "1.63.0"}""")
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        dialog = waitForDialog()
        assertTrue(dialog.texts().contains(app.getString(R.string.dialog_message_optional_app_update)))
        dialog.findViewById<View>(R.id.dialog_ok).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.melvania.driver", shadowOf(splash).nextStartedActivity.dataString)

        // The backend still holds the optional case; cancelling this time lets the start go on to
        // login.
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        dialog = waitForDialog()
        dialog.findViewById<View>(R.id.dialog_cancel).performClick()
        assertEquals(LoginActivity::class.java, next(splash).javaClass)

        // The check fails (backend unreachable): the start goes on.
        TestApp.backend!!.stop()
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java, next(splash).javaClass)
    }

    @Test
    fun sunsetFlagLeadsToTheOtherApp() {
        FirebaseRemoteConfig.setServerTemplate(mapOf("ENABLE_SUNSET_MIGRATION" to true))
        // The flags the app fetches and activates at its start (App.onCreate), now with the flag published.
        app.configManager.fetchAndActivateFeatures()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val sunset = next(splash)
        // The splash does not stay behind the sunset screen.
        assertTrue(splash.isFinishing)
        assertTrue(sunset is SunsetActivity)

        // The other app is not installed: the button installs it from the store.
        val download = sunset.findViewById<View>(R.id.download)
        assertTrue(sunset.visibleTexts().contains(app.getString(R.string.sunset_phase_install_free_now)))
        // Before installation the button's label offers the install and its click opens the store
        // listing.
        download.performClick()
        assertEquals("market://details?id=taxi.android.driver", shadowOf(sunset).nextStartedActivity.dataString)

        // Once installed, the button opens it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "taxi.android.driver" })
        // The bare PackageInfo declares no activity, so a launcher entry is registered for the
        // MAIN/LAUNCHER intent limited to that package.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("taxi.android.driver")
        shadowOf(app.packageManager).addResolveInfoForIntent(launch, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "taxi.android.driver"; name = "taxi.android.driver.Main" }
        })
        download.performClick()
        // The same button now starts the installed package instead of the store.
        assertEquals("taxi.android.driver", shadowOf(sunset).nextStartedActivity.component?.packageName)

        // More info: the migration landing page in the app's web view.
        waitUntil { sunset.findViewById<View>(R.id.action_more_info)?.isShown == true }
        // The wait above covers the item not being shown right after setup.
        sunset.findViewById<View>(R.id.action_more_info).performClick()
        val web = next(sunset)
        assertTrue(web is WebViewActivity)
        // The web view's last loaded URL shows which enum entry the sunset screen asked for.
        assertEquals(WebViewActivity.CPUrlEnum.FREENOW_LANDING.url, shadowOf(web.findViewById<WebView>(R.id.webViewContainer)).lastLoadedUrl)
    }

    /**
     * Returns the latest showing dialog, then resets ShadowDialog so a later call cannot hand back
     * this dialog after another start.
     */
    private fun waitForDialog(): Dialog {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().also { ShadowDialog.reset() }
    }

    /**
     * Sets backend state before a start; the versions payload carries the minimum and latest
     * version strings.
     */
    private fun control(path: String, json: String) = Backend.callOk("POST", "control/$path", json)
}
