/*
 * Implements the installed check through the Context's PackageManager.
 */
package com.melvania.driver.utility

import android.content.Context
import android.content.pm.PackageManager

internal class PackageManagerWrapperImpl(
        private val context: Context
) : PackageManagerWrapper {

    override fun isApplicationInstalled(packageName: String, flags: Int): Boolean {
        return try {
            val info = context.packageManager.getApplicationInfo(packageName, flags)
            // An app that is installed but disabled counts as not installed.
            info.enabled
        } catch (e: PackageManager.NameNotFoundException) {
            // An unknown package name returns false instead of throwing.
            false
        }
    }

}
