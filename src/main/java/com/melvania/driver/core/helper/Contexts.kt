/*
 * Context extensions that read the installed app's version name and the device's primary locale,
 * picking the locale API that suits the running platform level.
 */
package com.melvania.driver.core.helper

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale

fun Context.getAppVersion(): String {
    return try {
        packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}

@TargetApi(Build.VERSION_CODES.N)
fun Context.getCurrentLocale(): Locale {
    // From API 24, the first entry of the locale list is used; older releases read the single
    // deprecated locale field.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales[0]
    } else {
        @Suppress("DEPRECATION")
        resources.configuration.locale
    }
}
