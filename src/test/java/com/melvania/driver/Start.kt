package com.melvania.driver

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.melvania.driver.module.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the app run from its launcher on the phone that Robolectric plays, against
 * the backend replacement that TestApp starts. It follows the app's own navigation and prints each
 * screen that shows, with its visible texts, and saves a picture of it under target/screens/.
 * Not part of the test run: `mvn -B test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun run() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val shown = mutableSetOf<String>()
        while (shown.add(activity.javaClass.name)) {
            show(activity)
            var next: Intent? = null
            runCatching { waitUntil(15000) { shadowOf(activity).peekNextStartedActivity() != null } }
            next = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
    }

    private fun show(activity: Activity) {
        waitUntil { true }
        println("== ${activity.javaClass.simpleName}: ${activity.visibleTexts()}")
        val view = activity.window.decorView
        runCatching {
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/screens/${activity.javaClass.simpleName}.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   saved $file")
        }.onFailure { println("   no picture: $it") }
    }
}
