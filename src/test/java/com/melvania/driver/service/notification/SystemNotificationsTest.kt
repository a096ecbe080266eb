/*
 * Checks the system notifications a logged-in driver gets, read back from Robolectric's shadow
 * NotificationManager under the ids in the companion object. The helpers return null when nothing
 * is posted under an id, so each wait polls until the app posts, changes or removes that
 * notification. The first test stays in the app and follows the status and surge notifications;
 * the second presses home and drives a message, a ride offer and its cancellation through backend
 * control calls.
 */
package com.melvania.driver.service.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import com.google.gson.JsonParser
import com.melvania.driver.App
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.core.Backend
import com.melvania.driver.core.aliceAtCityHall
import com.melvania.driver.core.aliceOnlineAtCityHall
import com.melvania.driver.core.pressHome
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The system notifications of a logged-in driver, as the phone's notification manager gets them. */
@RunWith(PhoneRunner::class)
class SystemNotificationsTest {

    private val notifications get() = shadowOf(App.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private fun shown(id: Int): Notification? = notifications.getNotification(id)
    private fun title(id: Int) = shown(id)?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()
    private fun text(id: Int) = shown(id)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
    /**
     * Formats a string resource with arguments, such as the surge text with x1.5.
     */
    private fun string(id: Int, vararg args: Any) = App.instance.getString(id, *args)

    @Test
    fun driverStatusAndSurgeAreShownWhileTheAppIsInUse() {
        val map = aliceAtCityHall()
        // Right after login the driver is unavailable, and the status notification says so.
        waitUntil { title(STATUS) == string(R.string.notification_unavailable_title) }

        map.findViewById<View>(R.id.action_toggle_availability).performClick()
        waitUntil { title(STATUS) == string(R.string.notification_online_title) }
        // Surge where the driver stands; in use the app shows it quietly, not as a heads-up alert.
        waitUntil { text(SURGE) == string(R.string.notification_surge_text, "x1.5") }
        // Surge goes to the messages channel, not the alerts one used for offers below.
        assertEquals(NotificationBuilder.CHANNEL_MESSAGES, shown(SURGE)!!.channelId)

        map.findViewById<View>(R.id.action_toggle_availability).performClick()
        waitUntil { title(STATUS) == string(R.string.notification_unavailable_title) }
    }

    @Test
    fun messagesOffersAndCancellationsAreNotifiedInTheBackground() {
        aliceOnlineAtCityHall()
        pressHome()

        Backend.post("control/notifications", """{"driver":"alice@example.com","text":"Please call the office"}""")
        waitUntil(20000) { text(MESSAGE) == "Please call the office" }
        // The message text appears as sent, under the default communication title.
        assertEquals(string(R.string.notification_default_comm_title), title(MESSAGE))

        // The ride_id from the response is kept for the cancel call.
        val ride = JsonParser.parseString(Backend.post("control/ride_request",
            """{"driver":"alice@example.com","from":"driver","to":"p-museum"}""")).asJsonObject.get("ride_id").asString
        waitUntil(20000) { title(OFFER) == string(R.string.notification_offer_title) }
        // Offers use the alerts channel.
        assertEquals(NotificationBuilder.CHANNEL_ALERTS, shown(OFFER)!!.channelId)

        // The rider gives up before the driver answers: the offer goes, the cancellation shows.
        Backend.post("control/rides/$ride/cancel", "{}")
        waitUntil(20000) { title(CANCELLED) == string(R.string.notification_ride_cancelled_title) }
        // The pending offer notification is removed once the cancellation shows.
        waitUntil { shown(OFFER) == null }
    }

    /**
     * The ids the app posts its notifications under; if one does not match, the waits on it never
     * succeed.
     */
    private companion object {
        const val STATUS = 123445645
        const val MESSAGE = 1234
        const val SURGE = 1235
        const val CANCELLED = 1237
        const val OFFER = 1238
    }
}
