/*
 * Identifies the connected user to the tracker by email and id, and resets the tracker on logout.
 * Application creation needs no setup here.
 */
package com.melvania.driver.supplier

import android.content.Context
import com.melvania.driver.features.profile.data.Profile
import com.melvania.driver.utility.tracking.Tracker

class TrackerSupplier(private val tracker: Tracker) : AppSupplier {
    override fun userConnected(profile: Profile) {
        this.tracker.identify(
            mapOf(
                "email" to profile.email,
                "id" to profile.id
            )
        )
    }

    override fun userDisconnected() {
        this.tracker.reset()
    }

    override fun appCreated(applicationContext: Context) {}

    companion object
}
