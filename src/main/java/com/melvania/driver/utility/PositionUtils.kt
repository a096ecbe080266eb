/*
 * Decides whether a location should be treated as coming from a mock provider.
 */
package com.melvania.driver.utility

import android.content.Context
import android.location.Location
import android.os.Build
import android.provider.Settings

object PositionUtils {

    @Suppress("DEPRECATION")
    fun isFromMockProvider(context: Context, location: Location): Boolean {
        // Before API 23, any allow-mock setting value other than "0", including null, marks every
        // location as mocked, whatever its own flag says.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M &&
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION) != "0") {
            true
        } else {
            location.isFromMockProvider
        }
    }

}
