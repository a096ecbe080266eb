/*
 * Checks session token renewal after the account backend's clock is moved forward. Within the
 * renewal window the token is replaced, stored and accepted while the old one is refused; past it,
 * the driver is sent back to login with a dialog and the stored session is cleared.
 */
package com.melvania.driver.network

import android.widget.TextView
import com.melvania.driver.App
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.features.auth.AccountBackend
import com.melvania.driver.features.auth.LoginActivity
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.logIn
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(PhoneRunner::class)
class TokenRenewalTest {

    @Test
    fun expiredTokenIsRenewedAndTheSessionGoesOn() {
        logIn("alice@example.com", "alice-pass")
        val first = SessionManager.sessionToken!!
        AccountBackend.advanceClock(3700) // past the token's hour, within the renewal window

        waitUntil(30000) { SessionManager.sessionToken != first }
        val renewed = SessionManager.sessionToken!!
        // The renewed token is saved in the session store as well as held by SessionManager.
        assertEquals(renewed, App.instance.appComponent.sessionStore.get()!!.token)
        assertEquals(200, AccountBackend.status("api/driver", renewed))
        // The expired token gets 401 while the new one gets 200.
        assertEquals(401, AccountBackend.status("api/driver", first))
    }

    @Test
    fun failedRenewalDisconnectsBackToLoginWithTheDialog() {
        logIn("alice@example.com", "alice-pass")
        AccountBackend.advanceClock(900000) // past the renewal window too

        // The disconnection dialog is looked for on the login activity the app starts.
        val login = AccountBackend.started(LoginActivity::class.java)
        val message = login.getString(R.string.dialog_message_disconnection)
        waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.dialog_content)?.text.toString() == message }
        // No session is left in the store.
        assertNull(App.instance.appComponent.sessionStore.get())
    }
}
