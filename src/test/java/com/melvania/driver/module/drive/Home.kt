package com.melvania.driver.module.drive

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.melvania.driver.R
import com.melvania.driver.core.Backend
import com.melvania.driver.logIn
import com.melvania.driver.module.drive.layers.IdleFragment
import com.melvania.driver.waitUntil
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home screen tests' side of the world: the backend replacement's control endpoints, the
 * phone's GPS, and what the map and toolbar show.
 */
object Home {

    /**
     * Alice, one car, logged in from the launcher, on the home screen once the first driver state
     * has shown the idle layer. Her move to the new app is under way (started), so the home screen
     * opens no migration onboarding.
     */
    fun logInAsAlice(): MapActivity {
        Backend.post("control/migration", """{"driver":"alice@example.com","status":"started"}""")
        val home = logIn("alice@example.com", "alice-pass") as MapActivity
        waitUntil { home.supportFragmentManager.fragments.any { it is IdleFragment && it.isResumed } }
        return home
    }

    /** The phone's GPS gives a fix, stamped with the time it is taken (providers drop fixes that come too fast). */
    fun fix(latitude: Double, longitude: Double, accuracy: Float = 5f, mock: Boolean = false) {
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            this.accuracy = accuracy
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            isMock = mock
        })
    }

    fun map(home: MapActivity): GoogleMap {
        var map: GoogleMap? = null
        (home.supportFragmentManager.findFragmentById(R.id.map_fragment_container) as SupportMapFragment).getMapAsync { map = it }
        waitUntil { map != null }
        return map!!
    }

    /** The markers on the map (the maps stand-in keeps them; the maps API lists none). */
    @Suppress("UNCHECKED_CAST")
    fun markers(map: GoogleMap): List<Marker> {
        val content = GoogleMap::class.java.getDeclaredField("content").apply { isAccessible = true }.get(map)
        return (content.javaClass.getDeclaredField("markers").apply { isAccessible = true }.get(content) as List<Marker>).toList()
    }

    fun toolbarColor(screen: Activity): Int = (screen.findViewById<View>(R.id.toolbar).background as ColorDrawable).color

    fun color(id: Int): Int = RuntimeEnvironment.getApplication().getColor(id)

    fun click(screen: Activity, id: Int) {
        screen.findViewById<View>(id).performClick()
    }
}
