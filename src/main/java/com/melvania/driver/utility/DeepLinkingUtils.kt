/*
 * Opens URIs with view intents, checks whether an installed package is enabled or disabled, and
 * opens the system app-details settings screen for a package. Both package checks read
 * ApplicationInfo and return false for a missing package, so an absent package is neither
 * available nor disabled.
 */
package com.melvania.driver.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

object DeepLinkingUtils {

    private fun launch(context: Context, uri: String, packageName: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // With a package set, only that app can handle the view intent; with null, the system
        // picks any matching handler.
        if (packageName != null) {
            intent.setPackage(packageName)
        }
        context.startActivity(intent)
    }

    fun launch(context: Context, uri: String) {
        launch(context, uri, null)
    }

    /**
     * Use to check if the given package is installed and enabled
     */
    fun isPackageAvailable(packageName: String, packageManager: PackageManager) : Boolean {
        return try {
            packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Use to check if the given package is installed but disabled
     */
    fun isPackageDisabled(packageName: String, packageManager: PackageManager) : Boolean {
        return try {
            !packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /** Start the android application settings of the given packageName */
    fun startAppSettings(activity: Activity?, packageName: String) {
        // A null activity makes this call do nothing.
        if(activity != null) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.parse("package:$packageName")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // These flags open settings in a task of its own that is not kept in history once left
            // and does not show in recents.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            activity.startActivity(intent)
        }
    }

    /** Start the android application settings of this application */
    fun startInstalledAppDetailsActivity(activity: Activity?) {
        // Passes this app's own package name, so the screen shown is this app's details.
        activity?.also { startAppSettings(activity, activity.getPackageName()) }
    }
}
