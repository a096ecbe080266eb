/*
 * Checks the two outcomes when the system restarts the sticky service in a new process while a
 * session is stored. If the token still works, the service goes to the foreground and the
 * logged-in coordinator comes up with the stored profile and car. If the token can no longer be
 * renewed, the service stops itself, posts the relaunch notification and leaves no session. Each
 * test builds the service through Robolectric and polls the app's shared state with waitUntil.
 */
package com.melvania.driver

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import com.melvania.driver.features.auth.AccountBackend
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.module.login.DriverLoggedCoordinator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The process died with a driver logged in; the system restarts the sticky service in a new one.
 */
@RunWith(PhoneRunner::class)
class PhoenixServiceTest {

    @Test
    fun restartedServiceRestoresTheStoredSession() {
        AccountBackend.storedSession("alice@example.com", "alice-pass")

        val service = Robolectric.buildService(PhoenixService::class.java).create().get()
        // Calls the service with no intent, the way the system restarts a sticky service.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, Service.START_FLAG_RETRY, 1))
        assertNotNull(shadowOf(service).lastForegroundNotification)

        val coordinator = App.instance.appComponent.appCoordinator
        // Recovery runs off the main thread, so the test polls up to 20 s for the logged-in
        // coordinator before it checks the session.
        waitUntil(20000) { coordinator.isCoordinatorAttached(DriverLoggedCoordinator::class) }
        assertEquals("alice@example.com", SessionManager.profile!!.email)
        assertEquals("car-1", SessionManager.selectedCar!!.id)
    }

    @Test
    fun failedRecoveryPostsTheRelaunchNotification() {
        AccountBackend.storedSession("alice@example.com", "alice-pass")
        AccountBackend.advanceClock(900000) // the stored token can no longer be renewed

        val service = Robolectric.buildService(PhoenixService::class.java).create().get()
        val notifications = shadowOf(App.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The service stopping itself marks the end of failed recovery; only after that are
        // notification 1240 and the cleared session checked.
        waitUntil(20000) { shadowOf(service).isStoppedBySelf }
        assertEquals(App.instance.getString(R.string.notification_relaunch_title),
            notifications.getNotification(1240).extras.getString("android.title"))
        assertFalse(SessionManager.isLogged)
        assertFalse(App.instance.appComponent.appCoordinator.isCoordinatorAttached(DriverLoggedCoordinator::class))
    }
}
