package com.melvania.driver

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the main looper until [done] holds, while the app's background threads and the backend
 * replacement work; fails after [timeoutMs].
 */
fun waitUntil(timeoutMs: Long = 30000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < deadline) { "condition not met within $timeoutMs ms" }
        Thread.sleep(10)
    }
}

/**
 * The texts that show on the activity's screen, in layout order.
 */
fun Activity.visibleTexts(): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(window.decorView)
    return texts
}

/** The dialog shown last that still shows, if any. */
fun showingDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

/** The texts a dialog holds, in layout order. */
fun Dialog.texts(): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(window!!.decorView)
    return texts
}

/**
 * Starts the next activity that [from] asked for, as the system would, once it has asked.
 */
fun next(from: Activity, timeoutMs: Long = 30000): Activity {
    waitUntil(timeoutMs) { shadowOf(from).peekNextStartedActivity() != null }
    val intent = shadowOf(from).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return org.robolectric.Robolectric.buildActivity(type, intent).setup().get()
}

/**
 * The app from its launcher to the login screen, then a log in as the driver typing [email] and
 * [password]; returns the screen the app opens next.
 */
fun logIn(email: String, password: String): Activity {
    val splash = org.robolectric.Robolectric.buildActivity(com.melvania.driver.module.splash.SplashActivity::class.java).setup().get()
    val login = next(splash)
    if (login.findViewById<View>(R.id.onboarding_tutorial_layout).isShown) {
        login.findViewById<View>(R.id.onb_close_button).performClick()
        waitUntil { !login.findViewById<View>(R.id.onboarding_tutorial_layout).isShown }
    }
    login.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.emailEdit).editText!!.setText(email)
    login.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.passwordEdit).editText!!.setText(password)
    login.findViewById<View>(R.id.connectionButton).performClick()
    return next(login)
}
