package com.melvania.driver.supplier

import android.content.Context
import com.melvania.driver.features.profile.data.Profile

/**
 * An app supplier manager is responsible for notifying all registered AppSupplier that the application state changed
 * Usage:
 * Call [appCreated] when the application is created
 * Call [userConnected] when the user is connected
 * Call [userDisconnected] when the user logout
 */
interface AppSupplierManager {
    /**
     * Each method marks one application or session event, as listed in the usage above.
     */
    fun appCreated(applicationContext: Context)
    fun userConnected(profile: Profile)
    /**
     * This is the counterpart of userConnected.
     */
    fun userDisconnected()
}
