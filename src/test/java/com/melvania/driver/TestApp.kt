package com.melvania.driver

import android.Manifest
import android.content.ContentProvider
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.melvania.stubserver.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Robolectric runs this in place of App (the Test<Name> rule): it does the phone's part before the
 * real App.onCreate runs. The phone has Play services and grants the install-time permissions;
 * the user has allowed location; it plays sounds. A fresh backend replacement is started for each test, on this
 * machine, and the app is pointed at it.
 */
class TestApp : App() {

    override fun onCreate() {
        backend?.stop()
        backend = BackendServer.start(0).also { System.setProperty("melvania.backend", it.baseUrl) }
        shadowOf(this).grantPermissions(
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // The phone plays the app's sounds: each one lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        shadowOf(packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        // The system creates the manifest's content providers before the application.
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        super.onCreate()
    }

    companion object {
        var backend: BackendServer? = null
            private set
    }
}
