package com.melvania.driver.service.position

import android.app.Activity
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import com.melvania.driver.App
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.core.Backend
import com.melvania.driver.module.drive.Home
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(PhoneRunner::class)
class PositionTest {

    private val locationManager get() = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)

    /** The GPS fixes reach the backend with the next driver-state heartbeat. */
    @Test
    fun fixReachesTheBackendWithTheHeartbeat() {
        Home.logInAsAlice()
        Home.fix(48.8566, 2.3522)
        waitUntil(20000) {
            val position = Backend.driver("alice@example.com")["position"].asJsonObject
            position["lat"].asDouble == 48.8566 && position["lng"].asDouble == 2.3522
        }
    }

    /**
     * With the GPS off, the home screen asks the system to fix the location settings (request
     * 1000); once the driver has turned it on, tracking starts.
     */
    @Test
    fun gpsOffAsksToTurnItOnThenTracks() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val home = Home.logInAsAlice()
        waitUntil { shadowOf(home).lastIntentSenderRequest?.requestCode == 1000 }
        // The system shows the screen the request leads to: the location settings.
        shadowOf(home).lastIntentSenderRequest.send()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(home).callOnActivityResult(1000, Activity.RESULT_OK, null)
        waitUntil { App.instance.appComponent.positionInteractor.started }
        Home.fix(48.8566, 2.3522)
        waitUntil { App.instance.appComponent.positionInteractor.lastPosition?.latitude == 48.8566 }
    }

    /** A phone without GPS cannot have its settings fixed: an alert sends the driver to them. */
    @Test
    fun phoneWithoutGpsShowsTheAlert() {
        shadowOf(locationManager).removeProvider(LocationManager.GPS_PROVIDER)
        val home = Home.logInAsAlice()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_ok)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ok).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).nextStartedActivity.action)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
