package com.melvania.driver.service.sticker

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.melvania.driver.App
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.core.aliceOnlineAtCityHall
import com.melvania.driver.core.atCityHall
import com.melvania.driver.core.pressHome
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.module.splash.SplashActivity
import com.melvania.driver.next
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The floating sticker the app draws over other apps while it is in the background. */
@RunWith(PhoneRunner::class)
class StickerTest {

    /** The sticker's views in the phone's window manager: its bubble and its side text. */
    private fun sticker(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(App.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views
            .filter { it.findViewById<View>(R.id.chuck_face) != null || it.findViewById<View>(R.id.side_content) != null }

    private fun bubble() = sticker().first { it.findViewById<View>(R.id.chuck_face) != null }
    private fun sideText() = sticker().mapNotNull { it.findViewById<TextView>(R.id.side_content) }.first()

    /** The screen the app asked the system for from outside an activity. */
    private fun startedMap(): Intent {
        val app = shadowOf(App.instance)
        var intent: Intent? = null
        while (intent == null) {
            val next = app.nextStartedActivity ?: break
            if (next.component?.className == MapActivity::class.java.name) intent = next
        }
        return intent!!
    }

    /**
     * Alice logs in at City Hall, not online. The phone has its GPS fix while she types (its
     * updates run from the splash on), so the surge the app asks for at her first state is known.
     */
    private fun aliceLogsInAtCityHall() {
        val login = next(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        atCityHall()
        waitUntil { App.instance.appComponent.positionInteractor.lastPosition != null }
        if (login.findViewById<View>(R.id.onboarding_tutorial_layout).isShown) login.findViewById<View>(R.id.onb_close_button).performClick()
        login.findViewById<TextInputLayout>(R.id.emailEdit).editText!!.setText("alice@example.com")
        login.findViewById<TextInputLayout>(R.id.passwordEdit).editText!!.setText("alice-pass")
        login.findViewById<View>(R.id.connectionButton).performClick()
        val map = next(login)
        waitUntil { map.findViewById<View>(R.id.action_toggle_availability)?.isShown == true }
    }

    @Test
    fun surgeStickerShowsInTheBackgroundAndItsTextOpensTheMap() {
        ShadowSettings.setCanDrawOverlays(true)
        aliceOnlineAtCityHall()
        assertTrue(sticker().isEmpty())

        pressHome()
        waitUntil { sticker().size == 2 }
        // Region maximum and zone value take turns; x1.5 here, x2.0 by the central station.
        assertTrue(bubble().findViewById<TextView>(R.id.notification_home_available_surge_factor_content).text.toString() in listOf("x1.5", "x2.0"))
        assertTrue(sideText().text.toString() in listOf(App.instance.getString(R.string.home_available_notification_side_region),
            App.instance.getString(R.string.home_available_notification_side_surge)))

        sideText().performClick()
        assertTrue(sticker().isEmpty())
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            startedMap().flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    @Test
    fun unavailableStickerOpensTheMapAndNeedsTheOverlayPermission() {
        ShadowSettings.setCanDrawOverlays(true)
        aliceLogsInAtCityHall()
        pressHome()
        waitUntil { sticker().size == 2 }
        assertEquals(App.instance.getString(R.string.sticker_unavailable_surge), sideText().text.toString())

        // A tap on the bubble: down and up on the spot.
        val now = SystemClock.uptimeMillis()
        bubble().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        bubble().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertTrue(sticker().isEmpty())
        Robolectric.buildActivity(MapActivity::class.java, startedMap()).setup()

        // Back in the background once more, now without the right to draw over other apps.
        ShadowSettings.setCanDrawOverlays(false)
        pressHome()
        assertTrue(sticker().isEmpty())
    }
}
