/*
 * Turns the interactor's driver-status, surge, ride-cancel, message and offer streams into system
 * notifications, offer sounds and relaunches of MapActivity. bind() subscribes to each stream
 * through bindToView and gathers every subscription in one CompositeDisposable. clear() cancels
 * all of the app's notifications and drops those subscriptions. Fixed IDs are reused so that each
 * new notification of a kind replaces the last one: 1234 for messages, 1235 for surge and
 * 123445645 for driver status.
 */
package com.melvania.driver.service.notification

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.melvania.driver.R
import com.melvania.driver.core.manager.SoundManager
import com.melvania.driver.features.notifications.Notification
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.utility.rx.bindToView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class PreviousVersionsNotificationDisplay(
    private val context: Context,
    private val notificationBuilder: NotificationBuilder,
    private val notificationInteractor: NotificationInteractor,
    private val soundManager: SoundManager
) : NotificationDisplay {

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun bind() {
        bindDriverStatus()
        bindSurge()
        bindRideCanceled()
        bindComNotifications()
        bindOffer()
    }

    private fun backToAppAndUpdate() {
        val intent = Intent(context, MapActivity::class.java)
        // NEW_TASK lets the activity start from a context that is not an Activity, and CLEAR_TASK
        // removes the existing task so MapActivity opens fresh on top.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    private fun bindComNotifications() {
        notificationInteractor.notification
            .bindToView {
                // A destination-mode "no ride" message brings the app forward instead of posting.
                // Any other type is posted only when its text is non-null and non-empty, which is
                // why text!! below cannot throw.
                if (it.type == Notification.Type.DESTINATION_MODE_NO_RIDE)
                    backToAppAndUpdate()
                else if (it.text?.isNotEmpty() == true) {
                    val title = context.getString(R.string.notification_default_comm_title)
                    notify(notificationBuilder.buildDefaultNotification(title, it.text!!), 1234)
                }
            }
            .addTo(disposables)
    }

    private fun bindDriverStatus() {
        notificationInteractor.driverStatus.bindToView {
            displayDriverStatusNotification(it)
        }.addTo(disposables)
    }

    private fun bindOffer() {
        notificationInteractor.offerNotification
            .bindToView {
                // VISIBLE picks the sound from isInRide and then brings the app forward. GONE
                // stops both offer sounds because the code does not record which one was played.
                // Other statuses do nothing.
                when (it.status) {
                    NotificationStatus.VISIBLE -> {
                        if (it.isInRide)
                            soundManager.play(SoundManager.Sound.IN_RIDE_OFFER)
                        else
                            soundManager.play(SoundManager.Sound.OFFER)
                        backToAppAndUpdate()
                    }
                    NotificationStatus.GONE -> {
                        soundManager.stop(SoundManager.Sound.OFFER)
                        soundManager.stop(SoundManager.Sound.IN_RIDE_OFFER)
                    }
                    else -> {
                    }
                }
            }.addTo(disposables)
    }

    private fun bindRideCanceled() {
        notificationInteractor.rideCanceled
            .bindToView {
                when (it.status) {
                    NotificationStatus.VISIBLE -> {
                        backToAppAndUpdate()
                    }
                    NotificationStatus.GONE -> {
                        // Ride-cancel VISIBLE only relaunches the map; GONE removes any
                        // notification posted under ID 1237.
                        hideNotification(1237)
                    }
                    else -> {
                    }
                }
            }.addTo(disposables)
    }

    private fun bindSurge() {
        notificationInteractor.surge
            .bindToView {
                // Surround and MyPosition both post under ID 1235, so at most one surge
                // notification shows at a time, and Gone removes it.
                when (it) {
                    is SurgeNotification.Surround -> {
                        notify(
                            notificationBuilder
                                .buildSurroundSurgeNotification(it.value, it.dropDownStyle),
                            1235
                        )
                    }
                    is SurgeNotification.MyPosition -> {
                        notify(
                            notificationBuilder
                                .buildSurgeNotification(it.value, it.dropDownStyle),
                            1235
                        )
                    }
                    is SurgeNotification.Gone -> {
                        hideNotification(1235)
                    }
                }
            }.addTo(disposables)
    }

    private fun displayDriverStatusNotification(notification: DriverStatusNotification) {
        // Because this `when` is an expression it must cover every DriverStatus, so adding a
        // status means adding a branch here. updateSilently is passed through to the builder.
        val notificationToShow = when (notification.driverStatus) {
            DriverStatus.AVAILABLE -> {
                notificationBuilder.buildOnLineNotification(notification.updateSilently)
            }

            DriverStatus.UNAVAILABLE -> {
                notificationBuilder.buildUnavailableNotification(notification.updateSilently)
            }
        }
        notify(notificationToShow, 123445645)
    }

    private fun hideAllNotifications() {
        NotificationManagerCompat.from(context).cancelAll()
    }

    private fun hideNotification(id: Int) {
        NotificationManagerCompat.from(context).cancel(id)
    }

    private fun notify(
        notification: android.app.Notification,
        id: Int
    ) {
        NotificationManagerCompat.from(context).notify(id, notification)
    }

    override fun clear() {
        // cancelAll removes every notification posted by this app, not only the ones posted here.
        hideAllNotifications()
        // clear() rather than dispose() leaves the composite usable, so bind() can subscribe again
        // later.
        disposables.clear()
    }
}
