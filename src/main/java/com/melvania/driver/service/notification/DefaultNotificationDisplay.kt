/*
 * Subscribes to the interactor's streams of notification state and turns each emission into a
 * system notification that is posted or cancelled under a fixed id. bind() starts five
 * subscriptions and collects them in one CompositeDisposable. clear() cancels every notification
 * the app has posted and drops those subscriptions. Each kind of notification uses fixed ids, so a
 * new emission replaces the earlier notification of that kind instead of adding another. The
 * builder creates the Android notification, and notify() posts it through
 * NotificationManagerCompat.
 */
package com.melvania.driver.service.notification

import android.annotation.TargetApi
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.melvania.driver.R
import com.melvania.driver.features.notifications.Notification
import com.melvania.driver.utility.rx.bindToView

import com.torvelix.logging.error
import com.torvelix.logging.info

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Binds notificationInteractors to notification builder to show notifications
 */
@TargetApi(Build.VERSION_CODES.Q)
class DefaultNotificationDisplay(
    private val context: Context,
    private val notificationBuilder: NotificationBuilder,
    private val notificationInteractor: NotificationInteractor
) : NotificationDisplay {

    /**
     * Holds every subscription made by bind(). clear() empties it rather than disposing it, so the
     * same instance can accept new subscriptions if bind() runs again.
     */
    private val disposables = CompositeDisposable()

    private fun bindComNotifications() {
        notificationInteractor.notification.bindToView { notification ->
            when (notification.type) {
                // Destination-mode alerts use fixed string resources and ignore the notification
                // text. They share id 1234 with the other communication messages, so either one
                // replaces the other.
                Notification.Type.DESTINATION_MODE_NO_RIDE ->
                    notify(
                        notificationBuilder.buildDefaultNotification(
                            context.getString(R.string.destination_alert_no_ride_title),
                            context.getString(R.string.destination_alert_no_ride_message)
                        ), 1234
                    )
                else -> notification.text?.let {
                    // Any other type is shown only when its text is non-null. With null text
                    // nothing is posted, and the elvis branch logs an error instead.
                    notify(
                        notificationBuilder.buildDefaultNotification(
                            context.getString(R.string.notification_default_comm_title),
                            it
                        ), 1234
                    )
                } ?: error { "Can't display to check dialog" }
            }
        }.addTo(disposables)
    }

    private fun bindDriverStatus() {
        notificationInteractor
            .driverStatus
            .bindToView {
                displayDriverStatusNotification(it)
            }
            .addTo(disposables)
    }

    private fun bindOffer() {
        notificationInteractor.offerNotification.bindToView {
            when (it.status) {
                // In-ride offers use id 1239 and other offers use 1238. A later VISIBLE emission
                // with a different isInRide posts under the other id and leaves the first one
                // showing.
                NotificationStatus.VISIBLE ->
                    if (it.isInRide) {
                        notify(
                            notification = notificationBuilder.buildInRideOfferNotification(),
                            notificationId = 1239
                        )
                    } else {
                        notify(
                            notification = notificationBuilder.buildOfferNotification(),
                            notificationId = 1238
                        )
                    }
                // GONE cancels both offer ids, since the ride state may have changed after the offer was shown.
                NotificationStatus.GONE -> {
                    hideNotification(1239)
                    hideNotification(1238)
                }
            }
        }
            .addTo(disposables)
    }

    private fun bindRideCanceled() {
        notificationInteractor
            .rideCanceled
            .bindToView {
                when (it.status) {
                    NotificationStatus.VISIBLE -> notify(
                        notificationBuilder.buildCancelRideNotification(),
                        1237
                    )
                    NotificationStatus.GONE -> hideNotification(1237)
                }
            }
            .addTo(disposables)
    }

    private fun bindSurge() {
        // doOnNext logs each surge value before the view binding handles it.
        notificationInteractor.surge.doOnNext { info { "surge : $it" } }.bindToView {
            // Both surge variants post under id 1235, so switching between surround and
            // own-position surge replaces the notification. Gone cancels it.
            when (it) {
                is SurgeNotification.Surround -> notify(
                    notificationBuilder.buildSurroundSurgeNotification(
                        surge = it.value,
                        dropDownStyle = it.dropDownStyle
                    ), 1235
                )
                is SurgeNotification.MyPosition -> notify(
                    notificationBuilder.buildSurgeNotification(
                        surge = it.value,
                        dropDownStyle = it.dropDownStyle
                    ), 1235
                )
                SurgeNotification.Gone -> hideNotification(1235)
            }
        }
            .addTo(disposables)
    }

    /**
     * Both statuses post under the single id 123445645, so a status change replaces the previous
     * notification. updateSilently is passed to the builder in either case.
     */
    private fun displayDriverStatusNotification(notification: DriverStatusNotification) {
        notify(
            when (notification.driverStatus) {
                DriverStatus.AVAILABLE ->
                    notificationBuilder.buildOnLineNotification(notification.updateSilently)
                DriverStatus.UNAVAILABLE ->
                    notificationBuilder.buildUnavailableNotification(notification.updateSilently)
            },
            123445645
        )
    }

    private fun hideAllNotifications() {
        NotificationManagerCompat.from(context).cancelAll()
    }

    private fun hideNotification(notificationId: Int) {
        NotificationManagerCompat.from(context).cancel(notificationId)
    }

    private fun notify(
        notification: android.app.Notification,
        notificationId: Int
    ) {
        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }

    /**
     * Calling bind() twice without clear() in between adds a second subscription to each stream,
     * and each emission is then handled twice.
     */
    override fun bind() {
        bindDriverStatus()
        bindSurge()
        bindRideCanceled()
        bindComNotifications()
        bindOffer()
    }

    /**
     * Disposing alone would leave already-posted notifications on screen, so they are cancelled
     * first.
     */
    override fun clear() {
        hideAllNotifications()
        disposables.clear()
    }
}
