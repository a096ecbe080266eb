/*
 * Starts the Stetho debugging bridge when the application is created, but only if the debug flag
 * passed in is true.
 */
package com.melvania.driver.supplier

import android.content.Context
import com.facebook.stetho.Stetho

class StethoSupplier(private val isDebug: Boolean) : AppSupplier {
    override fun appCreated(applicationContext: Context) {
        if (isDebug) {
            Stetho.initializeWithDefaults(applicationContext)
        }
    }
}
