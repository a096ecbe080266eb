/*
 * Checks that surge zones reach the map as drawn tiles and that surge polling stops in the hard
 * migration phase. tileColourAt turns a coordinate into Web Mercator tile and pixel positions at
 * zoom 13, asks the activity's surgeTileProvider for that tile and reads the decoded pixel.
 * assertColour then compares it with a colour resource channel by channel, with a small tolerance.
 * Native graphics mode makes Robolectric decode the PNG bytes into real pixels.
 */
package com.melvania.driver.module.surge

import android.graphics.BitmapFactory
import android.view.View
import androidx.core.content.ContextCompat
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.core.Backend
import com.melvania.driver.core.aliceOnTheIdleScreen
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.module.drive.map.provider.IMapFragment
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.sin

@RunWith(PhoneRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurgeTest {

    /** The colour the surge tile has at the given place, drawn at zoom 13 (cells unlabelled). */
    private fun tileColourAt(map: MapActivity, lat: Double, lng: Double): Int {
        val zoom = 13
        // Web Mercator x over 2^13 = 8192 tile columns: longitude 2.3522 gives (0.0065 + 0.5) ×
        // 8192 ≈ 4149.53, so column 4149, about 53% across.
        val worldX = (lng / 360 + 0.5) * (1 shl zoom)
        val s = sin(Math.toRadians(lat))
        // Mercator y grows southwards: latitude 48.8566 gives about 0.344 × 8192 ≈ 2818.3, so tile
        // row 2818.
        val worldY = (0.5 - ln((1 + s) / (1 - s)) / (4 * Math.PI)) * (1 shl zoom)
        // The !! fails the test when the provider has no tile at that place.
        val tile = map.surgeTileProvider.getTile(floor(worldX).toInt(), floor(worldY).toInt(), zoom)!!
        val bitmap = BitmapFactory.decodeByteArray(tile.data, 0, tile.data!!.size)
        return bitmap.getPixel(((worldX - floor(worldX)) * tile.width).toInt(), ((worldY - floor(worldY)) * tile.height).toInt())
    }

    private fun assertColour(expected: Int, actual: Int) {
        // Alpha and each channel, within the rounding of a translucent colour.
        for (shift in listOf(24, 16, 8, 0)) {
            // Shifts 24, 16, 8 and 0 pick alpha, red, green and blue; 0x80ff0000 against
            // 0x81fe0000 passes, while a gap of 4 in any channel fails.
            assertTrue("expected %08x, was %08x".format(expected, actual), abs((expected shr shift and 0xff) - (actual shr shift and 0xff)) <= 3)
        }
    }

    @Test
    fun surgeZonesAreDrawnOnTheMapOnceOnline() {
        val map = aliceOnTheIdleScreen()
        // The availability toggle puts the driver online; the wait below lets the surge overlay
        // arrive before any tile is read.
        map.findViewById<View>(R.id.action_toggle_availability).performClick()
        val mapFragment = map.supportFragmentManager.fragments.first { it is IMapFragment } as IMapFragment
        waitUntil { mapFragment.mapWrapper?.hasSurgeOverlay() == true }

        // Max surge 2.0 near the central station: City Hall's x1.5 takes level 2, the station's x2.0 level 4.
        assertColour(ContextCompat.getColor(map, R.color.surge_level_2), tileColourAt(map, 48.8566, 2.3522))
        assertColour(ContextCompat.getColor(map, R.color.surge_level_4), tileColourAt(map, 48.8443, 2.3743))
    }

    @Test
    fun surgePollingStopsInTheHardMigrationPhase() {
        val map = aliceOnTheIdleScreen()
        assertTrue(map.surgeInteractor.started)
        // The phase changes on the backend only; polling stops once the app learns of it.
        Backend.call("POST", "control/migration", """{"driver":"d-alice","phase":"hard"}""")
        waitUntil { !map.surgeInteractor.started }
        assertEquals(false, map.surgeInteractor.started)
    }
}
