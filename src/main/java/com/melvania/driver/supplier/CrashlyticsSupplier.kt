/*
 * Starts crash reporting through Fabric when the application is created. The user hooks keep their
 * default no-op bodies.
 */
package com.melvania.driver.supplier

import android.content.Context
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import io.fabric.sdk.android.Fabric

class CrashlyticsSupplier(private val buildType: String) : AppSupplier {
    override fun appCreated(applicationContext: Context) {
        // Only the exact build type "debug" disables the reporting core. Every other build type
        // reports crashes.
        val core = CrashlyticsCore.Builder().disabled(buildType == "debug").build()
        Fabric.with(applicationContext, Crashlytics.Builder().core(core).build())
    }
}
