/*
 * Each public build method picks a channel, texts and priority, then goes through builder(), which
 * first makes sure the channels exist and then sets the shared icon, color and tap intent.
 * openIntent makes the PendingIntent that opens MapActivity or SplashActivity on a tap. The only
 * state kept between calls is the per-instance channelsCreated flag, so on API 26+ channel
 * creation runs once per builder. The notifications are returned, not posted.
 */
package com.melvania.driver.service.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.melvania.driver.R
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.module.splash.SplashActivity

/**
 * Builds the system notifications of the app. Channels (API 26+) are created on first use:
 * driver status (low importance, the foreground service notification), alerts (offers, ride
 * cancelled, relaunch needed, drop-down surge; high importance) and messages (back-office texts,
 * surge without drop-down; default importance).
 */
class NotificationBuilder(private val context: Context) {

    /**
     * The system keeps each channel's user settings under its id, so a renamed id makes a new
     * channel and leaves the old one with its settings.
     */
    companion object {
        const val CHANNEL_STATUS = "driver_status"
        const val CHANNEL_ALERTS = "driver_alerts"
        const val CHANNEL_MESSAGES = "driver_messages"
    }

    /**
     * Set once all three channels exist; a new builder creates them again on first use, which for
     * existing ids only updates their names.
     */
    private var channelsCreated = false

    fun buildOnLineNotification(updateSilently: Boolean): Notification =
        statusNotification(R.string.notification_online_title, R.string.notification_online_text, updateSilently)

    fun buildUnavailableNotification(updateSilently: Boolean): Notification =
        statusNotification(R.string.notification_unavailable_title, R.string.notification_unavailable_text, updateSilently)

    fun buildOfferNotification(): Notification =
        alert(context.getString(R.string.notification_offer_title), context.getString(R.string.notification_offer_text))

    fun buildInRideOfferNotification(): Notification =
        alert(context.getString(R.string.notification_in_ride_offer_title), context.getString(R.string.notification_in_ride_offer_text))

    fun buildCancelRideNotification(): Notification =
        alert(context.getString(R.string.notification_ride_cancelled_title), context.getString(R.string.notification_ride_cancelled_text))

    /**
     * Surge somewhere around the driver; dropDownStyle shows it as a heads-up alert.
     */
    fun buildSurroundSurgeNotification(surge: Double, dropDownStyle: Boolean): Notification =
        surgeNotification(context.getString(R.string.notification_surround_surge_text, surge.toFormattedSurge()), dropDownStyle)

    /**
     * Surge at the driver's position; dropDownStyle shows it as a heads-up alert.
     */
    fun buildSurgeNotification(surge: Double, dropDownStyle: Boolean): Notification =
        surgeNotification(context.getString(R.string.notification_surge_text, surge.toFormattedSurge()), dropDownStyle)

    /**
     * BigTextStyle shows the whole text when the notification is expanded, where the collapsed
     * line cuts a long text short.
     */
    fun buildDefaultNotification(title: String, text: String): Notification =
        builder(CHANNEL_MESSAGES, openIntent(MapActivity::class.java))
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)
            .build()

    /**
     * Posted when the session could not be restored after the process was killed: a tap starts
     * the app from its launcher screen.
     */
    fun buildNeedAppRelaunchNotification(): Notification =
        builder(CHANNEL_ALERTS, openIntent(SplashActivity::class.java))
            .setContentTitle(context.getString(R.string.notification_relaunch_title))
            .setContentText(context.getString(R.string.notification_relaunch_text))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()

    /**
     * Ongoing, so the driver cannot swipe it away. Low priority stands in for the low-importance
     * status channel below API 26, where channels do not exist and priority decides. With
     * updateSilently true, a notification posted again under the same id makes no sound or
     * vibration after the first time.
     */
    private fun statusNotification(@StringRes title: Int, @StringRes text: Int, updateSilently: Boolean): Notification =
        builder(CHANNEL_STATUS, openIntent(MapActivity::class.java))
            .setContentTitle(context.getString(title))
            .setContentText(context.getString(text))
            .setOngoing(true)
            .setOnlyAlertOnce(updateSilently)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()

    /**
     * High priority stands in for the alerts channel's importance below API 26; the alert is
     * removed once tapped.
     */
    private fun alert(title: String, text: String): Notification =
        builder(CHANNEL_ALERTS, openIntent(MapActivity::class.java))
            .setContentTitle(title)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()

    /**
     * With dropDownStyle true it goes to the alerts channel at high priority and alerts on each
     * post. With false it goes to messages at default priority and stays quiet when posted again
     * under the same id. For example, buildSurgeNotification(1.5, false) puts text holding "x1.5"
     * on the messages channel.
     */
    private fun surgeNotification(text: String, dropDownStyle: Boolean): Notification =
        builder(if (dropDownStyle) CHANNEL_ALERTS else CHANNEL_MESSAGES, openIntent(MapActivity::class.java))
            .setContentTitle(context.getString(R.string.notification_surge_title))
            .setContentText(text)
            .setPriority(if (dropDownStyle) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT)
            .setOnlyAlertOnce(!dropDownStyle)
            .setAutoCancel(true)
            .build()

    private fun builder(channelId: String, contentIntent: PendingIntent): NotificationCompat.Builder {
        // On API 26+ a notification posted to a channel that does not exist is not shown, so every
        // build creates the channels here first.
        createChannels()
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(context, R.color.notification_color))
            .setContentIntent(contentIntent)
    }

    private fun openIntent(activity: Class<*>): PendingIntent {
        // NEW_TASK lets the activity start from a context that is not an activity. CLEAR_TOP
        // finishes any activities above an existing instance of it in the task.
        val intent = Intent(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_IMMUTABLE exists only from API 23 (M) on. FLAG_UPDATE_CURRENT keeps a matching
        // PendingIntent and updates it.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The request code is the hash of the activity's class name. Each activity therefore gets
        // its own PendingIntent, and every notification that opens the same activity shares that
        // one.
        return PendingIntent.getActivity(context, activity.name.hashCode(), intent, flags)
    }

    private fun createChannels() {
        // Below API 26 the flag never becomes true, so this check returns early on every call.
        if (channelsCreated || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_STATUS, context.getString(R.string.notification_channel_status), NotificationManager.IMPORTANCE_LOW)
        )
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ALERTS, context.getString(R.string.notification_channel_alerts), NotificationManager.IMPORTANCE_HIGH)
        )
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_MESSAGES, context.getString(R.string.notification_channel_messages), NotificationManager.IMPORTANCE_DEFAULT)
        )
        channelsCreated = true
    }
}
