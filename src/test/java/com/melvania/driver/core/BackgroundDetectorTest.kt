/*
 * Checks that the backend's in_background flag for the driver follows the app. After the home
 * button it turns true, and once the map screen is built again it turns false; each change is
 * polled for up to 30 s.
 */
package com.melvania.driver.core

import com.melvania.driver.PhoneRunner
import com.melvania.driver.logIn
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(PhoneRunner::class)
class BackgroundDetectorTest {

    private fun inBackground() = Backend.driver("alice@example.com").get("in_background").asBoolean

    @Test
    fun theHeartbeatTellsTheBackendWhenTheAppGoesToTheBackgroundAndBack() {
        logIn("alice@example.com", "alice-pass")
        pressHome()
        waitUntil(30000) { inBackground() }

        // The driver comes back to the app.
        Robolectric.buildActivity(MapActivity::class.java).setup()
        waitUntil(30000) { !inBackground() }
    }
}
