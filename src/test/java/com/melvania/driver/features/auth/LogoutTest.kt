/*
 * Logs alice in, taps the side menu's disconnect entry on the map and checks what logging out
 * leaves: the backend has the driver offline, the session is gone from memory and from the app's
 * session store, and no disconnection dialog shows.
 */
package com.melvania.driver.features.auth

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.melvania.driver.core.Backend
import com.melvania.driver.App
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.logIn
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(PhoneRunner::class)
class LogoutTest {

    @Test
    fun logOutFromTheMenuGoesOfflineAndBackToLogin() {
        val map = logIn("alice@example.com", "alice-pass")
        // The menu's views may appear after logIn returns, so the wait makes sure the disconnect
        // button exists before the drawer is opened.
        waitUntil { map.findViewById<View>(R.id.disconnect_button) != null }
        map.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        map.findViewById<View>(R.id.disconnect_button).performClick()

        AccountBackend.started(LoginActivity::class.java)
        assertEquals("offline", Backend.driver("alice@example.com").get("state").asString)
        // The logged-in flow's clean-up forgot the session, so the next start asks to log in again.
        assertFalse(SessionManager.isLogged)
        assertNull(App.instance.appComponent.sessionStore.get())
        // Leaving on purpose is no disconnection.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
