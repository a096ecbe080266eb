/*
 * Writes the user id and the driver's current ride state into Crashlytics as custom keys. Both
 * methods do nothing while Fabric is not initialized, so they can be called before Fabric starts.
 */
package com.melvania.driver.utility.reporting

import com.melvania.driver.core.model.RichState
import com.crashlytics.android.Crashlytics

import io.fabric.sdk.android.Fabric

object FabricUtils {

    // ##################
    // User
    // ##################

    fun identifyUser(userId: String) {
        // Returns early when Fabric.isInitialized() is false, so Crashlytics is never called then.
        if (!Fabric.isInitialized()) {
            return
        }
        Crashlytics.setUserIdentifier(userId)
    }

    // ##################
    // App State
    // ##################

    fun setCurrentDriverState(state: RichState) {
        // Same guard as identifyUser: no keys are written without an initialized Fabric.
        if (!Fabric.isInitialized()) {
            return
        }
        Crashlytics.setString("current_state", state.state.name)
        // Each ride id is read through ?., so a missing ride gives null for its key instead of
        // throwing.
        Crashlytics.setString("current_ride_id", state.currentRide?.id)
        Crashlytics.setString("previous_ride_id", state.previousRide?.id)
        Crashlytics.setString("next_ride_id", state.nextRide?.id)
    }

}
