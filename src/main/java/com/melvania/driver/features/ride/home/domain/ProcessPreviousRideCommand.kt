/*
 * Decides once per ride whether to show the previous-ride cancellation. It tracks already-shown
 * rides as keyed IDs stored in preferences. The work runs lazily on the given scheduler when the
 * result is subscribed to.
 */
package com.melvania.driver.features.ride.home.domain

import com.melvania.driver.core.provider.context.UserPreferencesManager
import com.melvania.driver.features.notifications.DialogManager

import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction

import io.reactivex.Scheduler
import io.reactivex.Single

class ProcessPreviousRideCommand(
    private val previousRideNotification: PreviousRideNotification,
    private val sharedPreferencesManager: UserPreferencesManager,
    private val scheduler: Scheduler
) : Command {

    override fun execute(): Single<InternalAction> {
        return Single.fromCallable<InternalAction> {
            // When display is not wanted, it returns null without reading or changing preferences.
            if (!previousRideNotification.shouldBeDisplayed) {
                return@fromCallable PreviousRideNotificationToDisplay(null)
            }

            val previousRidesCancelIds = HashSet(sharedPreferencesManager.getPreviousRidesCancelIds())

            // A missing ride ID clears every stored previous-ride key.
            if (previousRideNotification.id == null) {
                // erase all already processed notification
                previousRidesCancelIds.forEach { sharedPreferencesManager.eraseField(it) }
                return@fromCallable PreviousRideNotificationToDisplay(null)
            }

            // The key combines the BO type name with the ride ID; for example, ride ID 42 gives
            // "BO-42".
            val previousRideCancelId = DialogManager.Type.BO.name + "-" + previousRideNotification.id

            if (previousRidesCancelIds.contains(previousRideCancelId)) {
                // The previous ride has already been displayed, no need to display it again

                return@fromCallable PreviousRideNotificationToDisplay(null)
            }

            // Recording the key before returning ensures that the next run for the same ride
            // returns null.
            previousRidesCancelIds.add(previousRideCancelId)
            sharedPreferencesManager.savePreviousRidesCancelIds(previousRidesCancelIds)
            return@fromCallable PreviousRideNotificationToDisplay(previousRideNotification)
        }.subscribeOn(scheduler)
    }
}
