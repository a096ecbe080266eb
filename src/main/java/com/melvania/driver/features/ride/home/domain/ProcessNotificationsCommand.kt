/*
 * Decides which notifications to show by combining handled and new notifications with the IDs
 * stored in preferences. Stored IDs are first pruned to those still present. Notifications whose
 * ID appears exactly once are shown if their ID is not yet stored. The updated ID set is then
 * persisted.
 */
package com.melvania.driver.features.ride.home.domain

import com.melvania.driver.core.provider.context.UserPreferencesManager
import com.melvania.driver.features.notifications.Notification

import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction

import io.reactivex.Single

class ProcessNotificationsCommand(
    private val newNotifications: List<Notification>,
    private val handledNotifications: List<Notification>,
    private val sharedPreferencesManager: UserPreferencesManager
) : Command {

    private fun getAlreadyProcessedNotificationIds(): HashSet<String> =
        HashSet(sharedPreferencesManager.getNotificationsIds())

    private fun processNotifications(): InternalAction {
        val notifications = handledNotifications + newNotifications
        val alreadyProcessedNotificationIds = getAlreadyProcessedNotificationIds()

        // Stored IDs that no longer match any notification are dropped, so the saved set does not
        // keep growing.
        val distinctNotifications = notifications.distinctBy { it.id }

        alreadyProcessedNotificationIds.retainAll { alreadyProcessedNotificationId ->
            distinctNotifications.any { it.id == alreadyProcessedNotificationId }
        }

        val notificationsToDisplay = mutableListOf<Notification>()

        // Any ID that occurs more than once in the combined list is skipped entirely. For example,
        // with handled [A], new [A, B] and stored {A, C}, the stored set becomes {A}, only B is
        // shown, and {A, B} is saved.
        notifications.groupBy { it.id }
            .filter { it.value.size == 1 }
            .values.flatten()
            .forEach { notification ->
                if (!alreadyProcessedNotificationIds.contains(notification.id)) {
                    alreadyProcessedNotificationIds.add(notification.id)
                    notificationsToDisplay.add(notification)
                }
            }

        replaceOrSaveNotificationIds(alreadyProcessedNotificationIds)

        return NewNotificationsToDisplay(notificationsToDisplay)
    }

    private fun replaceOrSaveNotificationIds(alreadyProcessedNotificationIds: HashSet<String>) {
        // An empty set is not saved. Instead, the IDs currently stored in preferences are re-read
        // and each one is erased via eraseField.
        if (alreadyProcessedNotificationIds.isEmpty()) {
            for (alreadyProcessedNotificationId in getAlreadyProcessedNotificationIds()) {
                sharedPreferencesManager.eraseField(alreadyProcessedNotificationId)
            }
        } else {
            sharedPreferencesManager.saveNotificationsIds(alreadyProcessedNotificationIds)
        }
    }

    /**
     * Single.just evaluates processNotifications eagerly when execute() is called, on the caller's
     * thread, rather than at subscription.
     */
    override fun execute(): Single<InternalAction> =
        Single.just(this.processNotifications())
}
