package com.melvania.driver.gps

import android.content.Context
import android.net.Uri
import com.melvania.driver.R
import com.melvania.driver.core.model.Location

/**
 * The fallback when no stored choice matches an app ("always ask"): a plain geo: intent, so the
 * system lets the driver pick any map app. It never opens on its own, since that would pop the
 * chooser up unasked.
 */
class GeoIntent(context: Context) :
    ExternalGPS(context, SETTINGS_ID, false, null, R.drawable.ic_gps_geo) {

    override fun navigationUri(location: Location): Uri =
        Uri.parse("geo:0,0?q=${location.query()}")

    companion object {
        const val SETTINGS_ID = 3
    }
}
