package com.melvania.driver.gps

import android.content.Context

/**
 * Provides the navigation apps the driver can choose in the settings. Both are offered whether or
 * not they are installed; the settings only let the driver pick an installed one.
 */
class ExternalGpsModule {

    fun provideGoogleMaps(context: Context): ExternalGPS {
        return GoogleMapsNavigation(context)
    }

    fun provideWazeDeeplink(context: Context): ExternalGPS {
        return WazeDeeplink(context)
    }
}
