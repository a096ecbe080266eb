/*
 * Keeps three sets of string ids (notifications, offered rides and previous ride cancels) in their
 * own preferences file, separate from the DevicePreferencesManager file. Each get and save pair
 * passes its set straight to restoreFieldSet or saveFieldSet under a fixed key. Unlike
 * DevicePreferencesManager, this class keeps no shared instance of its own.
 */
package com.melvania.driver.core.provider.context

class UserPreferencesManager : AbstractSharedPreferencesManager() {

    companion object {
        private var PREVIOUS_RIDES_CANCEL_IDS_KEY =
                "com.melvania.driver.preferences.secure.PREVIOUS_RIDES_CANCEL_IDS_KEY"
        private var NOTIFICATIONS_IDS_KEY = "com.melvania.driver.preferences.secure.NOTIFICATIONS_IDS_KEY"
        private var OFFERED_RIDES_IDS_KEY = "com.melvania.driver.preferences.secure.OFFERED_RIDES_IDS_KEY"
        /**
         * This file key differs from DevicePreferencesManager's key, which ends in ".final", so
         * the two managers write to separate preference files.
         */
        private var PREFERENCES_FILE_KEY = "com.melvania.driver.preferences.secure"
    }

    override fun getFileKey(): String = PREFERENCES_FILE_KEY

    fun getNotificationsIds(): Set<String> = restoreFieldSet(NOTIFICATIONS_IDS_KEY)

    fun saveNotificationsIds(notificationsIds: Set<String>) {
        saveFieldSet(NOTIFICATIONS_IDS_KEY, notificationsIds)
    }

    fun getOfferedRidesIds(): Set<String> = restoreFieldSet(OFFERED_RIDES_IDS_KEY)

    fun saveOfferedRidesIds(offeredRidesIds: Set<String>) {
        saveFieldSet(OFFERED_RIDES_IDS_KEY, offeredRidesIds)
    }

    fun getPreviousRidesCancelIds(): Set<String> = restoreFieldSet(PREVIOUS_RIDES_CANCEL_IDS_KEY)

    fun savePreviousRidesCancelIds(previousRidesCancelIds: Set<String>) {
        saveFieldSet(PREVIOUS_RIDES_CANCEL_IDS_KEY, previousRidesCancelIds)
    }
}
