/*
 * Reads and switches Wi-Fi through the WifiManager of the application context, which is looked up
 * again on each call.
 */
package com.melvania.driver.utility

import android.content.Context
import android.net.wifi.WifiManager

object ConnectivityUtils {

    fun isWifiEnabled(context: Context): Boolean = wifiManager(context).isWifiEnabled

    fun setWifiEnabled(context: Context, enabled: Boolean) {
        wifiManager(context).isWifiEnabled = enabled
    }

    private fun wifiManager(context: Context) =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
}
