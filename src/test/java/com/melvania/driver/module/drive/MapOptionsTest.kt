/*
 * Walks the home screen's options panel. A GPS fix is given first and awaited until the position
 * interactor holds it. Each option is then opened from the panel, and its effect is read from the
 * map: marker counts through Home.markers, a station's dialog through a synthetic tap at the
 * station's screen point, and the traffic flag.
 */
package com.melvania.driver.module.drive

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.melvania.driver.App
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(PhoneRunner::class)
class MapOptionsTest {

    /**
     * From the options panel: the other drivers on duty (not the driver herself), the stations
     * near the driver (a tap on one tells where to meet), and the traffic.
     */
    @Test
    fun optionsShowOtherDriversStationsAndTraffic() {
        val home = Home.logInAsAlice()
        Home.fix(48.8566, 2.3522)
        // Stations are looked up near the driver, so the fix must have reached the position
        // interactor first.
        waitUntil { App.instance.appComponent.positionInteractor.lastPosition?.latitude == 48.8566 }
        // The map is awaited before any marker is counted.
        val map = Home.map(home)
        Home.click(home, R.id.action_display_gps)

        Home.click(home, R.id.action_display_options)
        Home.click(home, R.id.action_display_driver_positions)
        // Markers from every shown option add up: 3 here, then 5 once the stations are shown.
        waitUntil { Home.markers(map).size == 3 }

        Home.click(home, R.id.action_display_options)
        Home.click(home, R.id.action_display_stations)
        waitUntil { Home.markers(map).size == 5 }
        // A tap on the Central Station pin, just above the point it marks.
        val station = map.projection.toScreenLocation(LatLng(48.8443, 2.3743))
        val mapView = home.findViewById<View>(R.id.map_fragment_container)
        val time = SystemClock.uptimeMillis()
        // The touch lands 5 px above the projected point, within the pin's image.
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, station.x.toFloat(), station.y - 5f, 0))
        // A down and an up 50 ms apart at the same point make a tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, station.x.toFloat(), station.y - 5f, 0))
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's texts are gathered from its whole decor view.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Exit 3, taxi rank on Diderot Boulevard"))

        Home.click(home, R.id.action_display_options)
        Home.click(home, R.id.action_display_traffic)
        // The traffic option switches the map's own traffic layer on.
        assertTrue(map.isTrafficEnabled)
    }

    /**
     * Walks the tree depth-first in child order; any TextView, EditTexts included, gives its text,
     * and other leaf views give nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else emptyList()
}
