package com.melvania.driver.gps

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import com.melvania.driver.core.model.Location
import com.melvania.driver.core.model.humanizeAddress

/**
 * A navigation app the driver can be sent to with a deep link. settingsId is the value stored under
 * pref_default_gps for this app; autoStart says whether the navigation may open on its own when a
 * ride step starts; nativeIcon is the app's own icon, or the placeholder when it is not installed.
 */
abstract class ExternalGPS(
    protected val context: Context,
    val settingsId: Int,
    val autoStart: Boolean,
    private val packageName: String?,
    private val placeholderIcon: Int
) {

    val nativeIcon: Drawable by lazy {
        packageName
            ?.let {
                try {
                    context.packageManager.getApplicationIcon(it)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            }
            ?: ContextCompat.getDrawable(context, placeholderIcon)!!
    }

    /** The deep link that starts a navigation to location. */
    protected abstract fun navigationUri(location: Location): Uri

    fun startNavigation(location: Location) {
        // The context may be the application one, so the app opens in its own task.
        val intent = Intent(Intent.ACTION_VIEW, navigationUri(location))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        packageName?.also { intent.setPackage(it) }
        context.startActivity(intent)
    }

    /**
     * A deep link can start a navigation but offers no way to end it, so there is nothing to stop in
     * these apps.
     */
    open fun stopNavigation() {
    }

    /** "lat,lng" when the location has coordinates, else its address. */
    protected fun Location.query(): String =
        coordinates?.let { "${it.latitude},${it.longitude}" } ?: Uri.encode(humanizeAddress())
}

/** Waze, opened with its navigate deep link. */
class WazeDeeplink(context: Context) :
    ExternalGPS(context, SETTINGS_ID, true, "com.waze", com.melvania.driver.R.drawable.ic_gps_waze) {

    override fun navigationUri(location: Location): Uri =
        location.coordinates
            ?.let { Uri.parse("waze://?ll=${it.latitude},${it.longitude}&navigate=yes") }
            ?: Uri.parse("waze://?q=${location.query()}&navigate=yes")

    companion object {
        const val SETTINGS_ID = 0
    }
}

/** Google Maps, opened straight in turn-by-turn navigation. */
class GoogleMapsNavigation(context: Context) :
    ExternalGPS(context, SETTINGS_ID, true, "com.google.android.apps.maps", com.melvania.driver.R.drawable.ic_gps_google_maps) {

    override fun navigationUri(location: Location): Uri =
        Uri.parse("google.navigation:q=${location.query()}")

    companion object {
        const val SETTINGS_ID = 1
    }
}
