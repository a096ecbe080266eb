package com.melvania.driver.module.drive.layers

import android.os.Looper
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melvania.driver.App
import com.melvania.driver.PhoneRunner
import com.melvania.driver.features.ride.home.ZoomLevel
import com.melvania.driver.R
import com.melvania.driver.module.common.WebViewActivity
import com.melvania.driver.module.drive.Home
import com.melvania.driver.visibleTexts
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(PhoneRunner::class)
class IdleFragmentTest {

    /**
     * Offline, the idle screen shows the driver's profile and car; the GPS button brings the map
     * back to the driver's position; with ENABLE_BONUS_MENU the bonus shortcut opens the bonus page.
     */
    @Test
    fun idleScreenShowsDriverAndCarRecentresAndOpensBonus() {
        FirebaseRemoteConfig.setServerTemplate(mapOf("ENABLE_BONUS_MENU" to true))
        val home = Home.logInAsAlice()
        assertTrue(home.visibleTexts().containsAll(listOf("Alice Martin", "4.90", "Peugeot 508", "AB-123-CD")))

        Home.fix(48.8566, 2.3522)
        waitUntil { App.instance.appComponent.positionInteractor.lastPosition?.latitude == 48.8566 }
        val map = Home.map(home)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(48.80, 2.20), 9f))
        Home.click(home, R.id.action_display_gps)
        assertEquals(LatLng(48.8566, 2.3522), map.cameraPosition.target)
        assertEquals(ZoomLevel.AVAILABLE_ZOOM.ratio, map.cameraPosition.zoom)

        Home.click(home, R.id.action_display_bonus)
        val bonus = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, bonus.component!!.className)
        assertEquals(WebViewActivity.CPUrlEnum.BONUS.ordinal, bonus.getIntExtra("url_to_load", -1))
    }

    /**
     * The GPS banner asks the driver to move while no usable fix comes: while the GPS seeks, and
     * again, to stay, when a fix is too coarse. A good fix takes it away. (Without
     * ENABLE_BONUS_MENU there is no bonus shortcut.)
     */
    @Test
    fun gpsBannerAsksToMoveWithoutAUsableFix() {
        val home = Home.logInAsAlice()
        val banner = home.findViewById<View>(R.id.gpsIssueTextView)
        assertFalse(home.findViewById<View>(R.id.action_display_bonus).isShown)
        assertTrue("GPS problem, please move" in home.visibleTexts())

        Home.fix(48.8566, 2.3522)
        waitUntil { "GPS problem, please move" !in home.visibleTexts() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(banner.isShown)

        Home.fix(48.8566, 2.3522, accuracy = 500f)
        waitUntil { "GPS problem, please move" in home.visibleTexts() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue("GPS problem, please move" in home.visibleTexts())
    }
}
