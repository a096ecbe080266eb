/*
 * Shows one modal dialog at a time over a resumed activity for back-office notifications, outcomes
 * of earlier rides and GPS loss, and queues any that arrive while another is showing. Incoming
 * items pass canShow, are turned into a CustomDialog by DialogUtils, then go through
 * pushDialogAndShow, which either queues the dialog or posts it to the activity's handler.
 * Dismissing a dialog through hideNotification pulls the next queued one. The shown ids and the
 * ids of offered rides are saved in UserPreferencesManager and reloaded at construction, so a
 * dialog that was shown is not shown again after a restart.
 */
package com.melvania.driver.features.notifications

import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.core.manager.SoundManager
import com.melvania.driver.core.model.Ride
import com.melvania.driver.core.model.RideCancelData
import com.melvania.driver.core.model.RideState
import com.melvania.driver.core.model.State
import com.melvania.driver.core.provider.context.UserPreferencesManager
import com.melvania.driver.module.common.BaseActivity
import com.melvania.driver.utility.ConnectivityUtils
import com.melvania.driver.utility.dialog.CustomDialog
import com.melvania.driver.utility.dialog.DialogUtils
import com.melvania.driver.utility.tracking.GpsErrorEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.logging.info
import com.torvelix.logging.log
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.ArrayList
import java.util.HashSet
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

@Suppress("TooManyFunctions")
class DialogManager(
        private val soundManager: SoundManager,
        private val acknowledgeRepository: NotificationAcknowledgeRepository,
        private val sharedPreferencesManager: UserPreferencesManager
) {
    /**
     * Set only after show() succeeds; a dialog that threw BadTokenException never becomes current.
     */
    private var currentDialog: CustomDialog? = null
    /** A dialog posted to the activity's handler and not shown yet counts as showing. */
    private var dialogPosted = false
    /**
     * Ids of dialogs shown with default storage, mirrored to preferences on every addition and
     * reloaded in init.
     */
    private var handledNotifications = HashSet<String>()
    /**
     * Dialogs waiting behind the current one, in arrival order; their unique id and storage choice
     * are not kept with them.
     */
    private val dialogsQueue: Queue<CustomDialog> = LinkedBlockingQueue<CustomDialog>()
    private val boNotificationListeners = ArrayList<BoNotificationListener>()
    /**
     * Ride ids the driver was offered; a previous-ride dialog is shown only for a ride in this
     * set.
     */
    private var offeredRidesIds = HashSet<String>()

    /**
     * Resolved on first use, which only the two GPS handlers trigger.
     */
    private val trackingManager: TrackingManager by lazy { App.instance.appComponent.trackingManager }

    enum class Type {
        AIRPORT,
        RAIL_STATION,
        SMS_SENT,
        WAIT_BOOKING_FIRST_ALERT,
        WAIT_FIRST_ALERT,
        WAIT_MIDDLE_ALERT,
        WAIT_END_ALERT,
        /**
         * Its name is the prefix of previous-ride ids, and showNextDialog looks for it in a queued
         * dialog's notificationId.
         */
        BO,
        NAVIGATION,
        AUTO_NAVIGATION;
    }

    interface BoNotificationListener {
        fun notifyToCheckRideAnswered(answered: Boolean)
    }

    /**
     * Both sets must be loaded before any canShow or wasOffered call, since those read them.
     */
    init {
        restoreHandledNotifications()
        restoreOfferedRidesIds()
    }

    private val acknowledgeDisposables = CompositeDisposable()

    /**
     * Fire-and-forget: the result is ignored and the subscription is held only so release() can
     * dispose it.
     */
    private fun acknowledge(notificationId: String) {
        acknowledgeRepository
                .ack(notificationId)
                .subscribe()
                .addTo(acknowledgeDisposables)
    }

    /**
     * For example, buildId("BO", "42") gives "BO-42".
     */
    private fun buildId(vararg ids: String): String {
        return ids.joinToString(separator = "-")
    }

    /**
     * A null activity passes the two lifecycle checks; the id is then rejected if it appears in
     * either the default set or the freshly read previous-ride cancel set, so an id shown under
     * either storage is never shown again.
     */
    private fun canShow(uniqueId: String, activity: BaseActivity?): Boolean {
        val data = mapOf("unique_id" to uniqueId)
        if (activity != null && activity.isFinishing) {
            return false
        }

        if (activity != null && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED).not()) {
            return false
        }

        // Also true while a dialog is posted but not yet shown, which stops a second dialog from
        // jumping ahead of it.
        if (currentDialog?.isShowing == true || dialogPosted) {
            return false
        }

        val previousRidesIds = HashSet(sharedPreferencesManager.getPreviousRidesCancelIds())
        if (!handledNotifications.contains(uniqueId) && !previousRidesIds.contains(uniqueId)) {
            info(data, "Notification never displayed : notification can be shown")
            return true
        }
        return false
    }

    private fun handleDestinationModeAddressReached(uniqueId: String, activity: BaseActivity?) {
        // The cast throws if activity is null, so callers must pass a live AppCompatActivity; the
        // same holds for every handler below.
        val dialog = DialogUtils.buildDestinationModeAddressReachedDialog(
                context = activity as AppCompatActivity,
                onClickListener = { hideNotification(activity) },
                soundManager = soundManager
        )
        pushDialogAndShow(dialog, uniqueId, activity = activity, shouldStoreInDefaultStorage = true)
    }

    private fun handleDestinationModeAirportZone(uniqueId: String, activity: BaseActivity?) {
        val dialog = DialogUtils.buildDestinationModeAirportZoneDialog(
                context = activity as AppCompatActivity,
                onClickListener = { hideNotification(activity) },
                soundManager = soundManager
        )
        pushDialogAndShow(dialog, uniqueId, activity = activity, shouldStoreInDefaultStorage = true)
    }

    private fun handleDestinationModeNoRide(uniqueId: String, activity: BaseActivity?) {
        val dialog = DialogUtils.buildDestinationModeNoRideDialog(
                context = activity as AppCompatActivity,
                onClickListener = { hideNotification(activity) }
        )
        pushDialogAndShow(dialog, uniqueId, activity = activity, shouldStoreInDefaultStorage = true)
    }

    private fun handleFirstRiderNotification(uniqueId: String, activity: BaseActivity?) {
        val dialog = DialogUtils.buildFirstRiderDialog(context = activity as AppCompatActivity, onClickListener = { hideNotification(activity) }, soundManager = soundManager)
        pushDialogAndShow(dialog, uniqueId, activity = activity, shouldStoreInDefaultStorage = true)
    }

    /**
     * Only TO_CHECK, FIRST_RIDER and text-bearing fallback types are acknowledged to the server;
     * the destination-mode and TO_CHECK_RIDE types are shown but not acknowledged, and INFORMATION
     * is neither shown nor stored.
     */
    private fun handleNotification(notification: Notification, activity: BaseActivity?) {
        val uniqueId = notification.id
        if (!canShow(uniqueId, activity)) {
            return
        }

        when (notification.type) {
            Notification.Type.TO_CHECK -> {
                handleToCheckNotification(uniqueId, activity)
                acknowledge(uniqueId)
            }
            Notification.Type.TO_CHECK_RIDE -> {
                handleToCheckRideNotification(uniqueId, activity)
            }
            Notification.Type.FIRST_RIDER -> {
                handleFirstRiderNotification(uniqueId, activity)
                acknowledge(uniqueId)
            }
            Notification.Type.INFORMATION -> {
                // Do nothing
            }
            Notification.Type.DESTINATION_MODE_NO_RIDE -> {
                handleDestinationModeNoRide(uniqueId, activity)
            }
            Notification.Type.DESTINATION_MODE_AIRPORT_ZONE -> {
                handleDestinationModeAirportZone(uniqueId, activity)
            }
            Notification.Type.DESTINATION_MODE_ADDRESS_REACHED -> {
                handleDestinationModeAddressReached(uniqueId, activity)
            }
            else -> {
                val message = notification.text
                if (message.isNullOrEmpty().not()) {
                    handleSimpleBoNotification(message, uniqueId, activity)
                    acknowledge(uniqueId)
                }
            }
        }
    }

    /**
     * Stored in the previous-ride cancel set, not the default set, so a cancellation without data
     * or with an UNKNOWN reason stays eligible on the next call.
     */
    private fun handlePreviousRideCanceled(uniqueId: String, data: RideCancelData?, activity: BaseActivity?) {
        val metaData = mapOf("unique_id" to uniqueId)

        if (data == null) {
            info(metaData, "Cancel data not available : Do nothing")
            return
        } else if (RideCancelData.Reason.UNKNOWN == data.reason) {
            info(metaData, "Cancel reason is unknown : Do nothing")
            return
        }

        val dialog = DialogUtils.buildCanceledRideDialog(
                context = activity as AppCompatActivity,
                rideCancelData = data,
                onClickListener = { hideNotification(activity) },
                soundManager = soundManager
        )

        info(mapOf("unique_id" to uniqueId, "notification_id" to dialog.notificationId), "Try to show cancel dialog")
        pushDialogAndShow(dialog, uniqueId, activity = activity, shouldStoreInDefaultStorage = false)
    }

    private fun handlePreviousRideExpired(uniqueId: String, activity: BaseActivity?) {
        log("Build expired ride dialog")
        val dialog = DialogUtils.buildExpiredRideDialog(context = activity as AppCompatActivity, onClickListener = { hideNotification(activity) }, soundManager = soundManager)
        pushDialogAndShow(dialog, uniqueId, activity = activity, shouldStoreInDefaultStorage = false)
    }

    private fun handleSimpleBoNotification(text: String, uniqueId: String, activity: BaseActivity?) {
        val dialog = DialogUtils.buildSimpleBoDialog(
                context = activity as AppCompatActivity,
                content = text,
                onClickListener = { hideNotification(activity) },
                soundManager = soundManager
        )
        pushDialogAndShow(dialog, uniqueId, activity = activity, shouldStoreInDefaultStorage = true)
    }

    /**
     * True adds the id to the in-memory default set and persists it; false only rewrites the
     * previous-ride cancel ids in preferences.
     */
    private fun handleStorage(shouldStoreInDefaultStorage: Boolean, uniqueId: String) {
        if (shouldStoreInDefaultStorage) {
            storeInDefaultStorage(uniqueId)
        } else {
            storeInPreviousRideStorage(uniqueId)
        }
    }

    private fun handleToCheckNotification(uniqueId: String, activity: BaseActivity?) {
        val dialog = DialogUtils.buildToCheckDialog(context = activity as AppCompatActivity, onClickListener = { hideNotification(activity) }, soundManager = soundManager)
        pushDialogAndShow(dialog, uniqueId, activity = activity, shouldStoreInDefaultStorage = true)
    }

    private fun handleToCheckRideNotification(uniqueId: String, activity: BaseActivity?) {
        val dialog = DialogUtils.buildToCheckRideDialog(
                context = activity as AppCompatActivity,
                onClickListener = { toCheckRideAction ->
                    when (toCheckRideAction) {
                        DialogUtils.DialogAction.OK -> notifyBoNotificationListenersToCheckRideAnswered(false)
                        DialogUtils.DialogAction.CANCEL -> notifyBoNotificationListenersToCheckRideAnswered(true)
                        else -> Unit
                    }
                    hideNotification(activity)
                },
                soundManager = soundManager
        )
        pushDialogAndShow(dialog, uniqueId, activity = activity, shouldStoreInDefaultStorage = true)
    }

    /**
     * Dismissing first lets pushDialogAndShow see no showing dialog, so the next queued one is
     * displayed instead of being re-queued.
     */
    private fun hideNotification(activity: BaseActivity?) {
        currentDialog?.dismiss()
        showNextDialog(activity)
    }

    private fun notifyBoNotificationListenersToCheckRideAnswered(answered: Boolean) {
        for (listener in boNotificationListeners) {
            listener.notifyToCheckRideAnswered(answered)
        }
    }

    /**
     * The busy check comes before the activity checks, so a dialog can be queued even with a null
     * or finishing activity, but one that finds the slot free with such an activity, or with no
     * handler, is dropped and not queued.
     */
    private fun pushDialogAndShow(dialog: CustomDialog, uniqueId: String = "no_unique_id", activity: BaseActivity?, shouldStoreInDefaultStorage: Boolean) {
        val userInfo = mapOf("unique_id" to uniqueId, "notification_id" to dialog.notificationId)
        if (currentDialog?.isShowing == true || dialogPosted) {
            info(userInfo, "Another dialog is already displayed : Add next dialog to dialog queue")
            dialogsQueue.add(dialog)
            return
        }
        if (activity == null) {
            return
        }
        if (activity.isFinishing) {
            info(userInfo, "Can't show dialog because activity is finishing")
            return
        }

        val handler = activity.handler ?: return
        // Set before posting so any push made before the runnable runs is queued rather than
        // posted alongside it.
        dialogPosted = true
        handler.post {
            // Cleared first so that, whatever path the runnable takes, the slot is free again.
            dialogPosted = false
            if (activity.isFinishing) {
                info(userInfo, "Can't show dialog because activity is finishing")
                return@post
            }
            showDialog(dialog)
            // Storage is written only after the dialog really appears, so a dialog that failed to
            // show can be offered again later.
            if (!dialog.isShowing) {
                return@post
            }
            handleStorage(shouldStoreInDefaultStorage, uniqueId)
            info(userInfo, "Show dialog")
        }
    }

    private fun restoreHandledNotifications() {
        handledNotifications = HashSet<String>(sharedPreferencesManager.getNotificationsIds())
    }

    private fun restoreOfferedRidesIds() {
        offeredRidesIds = HashSet<String>(sharedPreferencesManager.getOfferedRidesIds())
    }

    private fun showDialog(dialog: CustomDialog) {
        try {
            dialog.show()
            currentDialog = dialog
        } catch (e: WindowManager.BadTokenException) {
            log(e, "Could not show dialog, activity was probably destroyed")
        }
    }

    private fun storeInDefaultStorage(uniqueId: String) {
        handledNotifications.add(uniqueId)
        sharedPreferencesManager.saveNotificationsIds(handledNotifications)
    }

    private fun storeInPreviousRideStorage(uniqueId: String) {
        // Read from preferences each time instead of cached, so canShow always sees the saved
        // cancel ids.
        val previousRidesIds = HashSet(sharedPreferencesManager.getPreviousRidesCancelIds())
        previousRidesIds.add(uniqueId)
        sharedPreferencesManager.savePreviousRidesCancelIds(previousRidesIds)
    }

    private fun wasOffered(rideId: String): Boolean {
        val data = mapOf("ride_id" to rideId)
        // An empty ride id is never matched, so it counts as never offered.
        if (rideId.isNotEmpty()) {
            for (id in offeredRidesIds) {
                if (rideId == id) {
                    info(data, "Ride ID found : ride already offered to the driver")
                    return true
                }
            }
        }

        info(data, "ID not found: this ride has never been offered to this driver")
        return false
    }

    /**
     * Null or empty ids are ignored; each accepted id rewrites the whole set to preferences.
     */
    fun addOfferedRideId(rideId: String?) {
        if (rideId != null && rideId.isNotEmpty()) {
            offeredRidesIds.add(rideId)
            sharedPreferencesManager.saveOfferedRidesIds(offeredRidesIds)
        }
    }

    /**
     * Does not touch the queue or the posted flag, so a pending or queued dialog can still appear
     * afterwards.
     */
    fun clearCurrentDialog() {
        currentDialog?.dismiss()
        currentDialog = null
    }

    fun handleGpsLost(state: State, inRide: Boolean, activity: BaseActivity?) {
        val messageRes: Int

        // For example, state RIDE with inRide false falls through to the default message, as does
        // any state other than AVAILABLE or RIDE.
        if (State.AVAILABLE == state) {
            messageRes = R.string.bad_gps_signal_available_dialog_message
        } else if (State.RIDE == state && inRide) {
            messageRes = R.string.bad_gps_signal_in_ride_dialog_message
        } else {
            messageRes = R.string.bad_gps_signal_default_dialog_message
        }

        trackingManager.event(GpsErrorEvent)
        val message = (activity as AppCompatActivity).resources.getString(messageRes)
        val dialog = DialogUtils.buildSimpleBoDialog(
                context = activity,
                content = message,
                onClickListener = { hideNotification(activity) },
                soundManager = soundManager
        )
        // No unique id is passed, so the default "no_unique_id" is what gets stored; this path
        // skips canShow, so the stored id does not block later GPS dialogs.
        pushDialogAndShow(dialog, activity = activity, shouldStoreInDefaultStorage = true)
    }

    fun handleGpsLostActivateWifi(state: State, activity: BaseActivity?) {
        val message = if (State.AVAILABLE == state) R.string.bad_gps_signal_available_activate_wifi_dialog_message else R.string.bad_gps_signal_default_activate_wifi_dialog_message

        trackingManager.event(GpsErrorEvent)
        val dialog = DialogUtils.buildBadGpsSignalActivateWifiDialog(
                context = activity as AppCompatActivity,
                messageId = message,
                onClickListener = {
                    if (it == DialogUtils.DialogAction.OK) {
                        if (!activity!!.isFinishing) {
                            ConnectivityUtils.setWifiEnabled(activity, true)
                        }
                    }
                    hideNotification(activity)
                }
        )
        pushDialogAndShow(dialog, activity = activity, shouldStoreInDefaultStorage = true)
    }

    /**
     * Each item is checked against canShow separately, so once the first is posted, the rest are
     * rejected in the same loop rather than queued.
     */
    fun handleNotifications(notifications: List<Notification>, activity: BaseActivity?) {
        for (notification in notifications) {
            handleNotification(notification, activity)
        }
    }

    fun handlePreviousRide(rideSummary: Ride, activity: BaseActivity?) {
        // For example, ride "42" yields "BO-42", the key checked by canShow and written to the
        // previous-ride cancel ids.
        val id = buildId(Type.BO.name, rideSummary.id)
        val metaData = mapOf("unique_id" to id, "ride_id" to rideSummary.id)
        if (!canShow(id, activity)) {
            return
        }

        if (!wasOffered(rideSummary.id)) {
            info(metaData, "Ride ID has never been offered to the driver : skip cancel notification")
            return
        }

        // Only CANCELED and EXPIRED produce a dialog; any other state leaves the id unstored so it
        // can be rechecked later.
        when (rideSummary.state) {
            RideState.CANCELED -> handlePreviousRideCanceled(id, rideSummary.cancellation, activity)
            RideState.EXPIRED -> handlePreviousRideExpired(id, activity)
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * After disposal, RxJava disposes any subscription added later at once, so acknowledgements
     * requested after release are not kept.
     */
    fun release() {
        acknowledgeDisposables.dispose()
    }

    /**
     * An empty queue does nothing. A queued dialog is shown under "no_unique_id"; a notificationId
     * containing "BO" selects previous-ride storage, and any other selects default storage.
     */
    fun showNextDialog(activity: BaseActivity?) {
        val nextDialog = dialogsQueue.poll()

        nextDialog?.let {
            pushDialogAndShow(
                    nextDialog,
                    activity = activity,
                    shouldStoreInDefaultStorage = nextDialog.notificationId.contains(Type.BO.name).not()
            )
        }
    }

    companion object
}
