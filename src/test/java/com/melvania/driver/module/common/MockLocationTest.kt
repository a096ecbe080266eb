package com.melvania.driver.module.common

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melvania.driver.App
import com.melvania.driver.PhoneRunner
import com.melvania.driver.features.auth.LoginActivity
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.module.drive.Home
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(PhoneRunner::class)
class MockLocationTest {

    /**
     * With ENABLE_MOCKED_GPS_DETECTION, a fix from a mock location app ends the session: the
     * mock-location screen shows over the login screen.
     */
    @Test
    fun mockedFixEndsTheSession() {
        FirebaseRemoteConfig.setServerTemplate(mapOf("ENABLE_MOCKED_GPS_DETECTION" to true))
        val home = Home.logInAsAlice()
        Home.fix(48.8566, 2.3522, mock = true)
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component!!.className }.toList()
        // The most recent first: the mock-location screen, then the login screen under it.
        assertEquals(listOf(MockLocationActivity::class.java.name, LoginActivity::class.java.name), started)
        assertFalse(SessionManager.isLogged)
        assertFalse(App.instance.appComponent.driverStatePoller.isStarted)
    }

    /** Without the flag, a mocked fix is tracked like any other. */
    @Test
    fun mockedFixIsTrackedWithoutDetection() {
        val home = Home.logInAsAlice()
        Home.fix(48.8566, 2.3522, mock = true)
        waitUntil { App.instance.appComponent.positionInteractor.lastPosition?.latitude == 48.8566 }
        assertNull(shadowOf(home).peekNextStartedActivity())
        assertTrue(SessionManager.isLogged)
    }
}
