/*
 * Forwards each application lifecycle event to every AppSupplier in the injected set, in the set's
 * iteration order. The calls are plain loops, so an exception thrown by one supplier stops the
 * remaining suppliers from being notified.
 */
package com.melvania.driver.supplier

import android.content.Context
import com.melvania.driver.features.profile.data.Profile

class AppSupplierManagerImpl(
    private val appSuppliers: Set<@JvmSuppressWildcards AppSupplier>
) : AppSupplierManager {

    override fun appCreated(applicationContext: Context) {
        appSuppliers.forEach {
            it.appCreated(applicationContext)
        }
    }

    override fun userConnected(profile: Profile) {
        appSuppliers.forEach {
            it.userConnected(profile)
        }
    }

    override fun userDisconnected() {
        appSuppliers.forEach {
            it.userDisconnected()
        }
    }
}
