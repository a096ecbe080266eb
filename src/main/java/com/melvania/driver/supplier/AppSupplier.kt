package com.melvania.driver.supplier

import android.content.Context
import com.melvania.driver.features.profile.data.Profile

/**
 * An app supplier is responsible for plugging itself into the Application to react to its lifecycle and to the
 * lifecycle of its objects
 */
interface AppSupplier {
    // This method is called when the Application is created, this is the place to configure library
    fun appCreated(applicationContext: Context)

    // This method is called when the user is connected to the app
    // One can use it to configure library with a user context
    fun userConnected(profile: Profile) {}

    // This method is called when the user logout from the app
    // This is the place to reset all state to prior-login value
    fun userDisconnected() {}
}
