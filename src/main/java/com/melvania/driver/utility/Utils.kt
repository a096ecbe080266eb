/*
 * Stateless helpers for screen size, density conversion, status bar height, hiding the soft
 * keyboard and capitalizing words; each takes the framework object it needs as a parameter.
 */
package com.melvania.driver.utility

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

object Utils {

    private fun getScreenSize(manager: WindowManager): Point {
        val display = manager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }

    /**
     * Multiplies by density without rounding, e.g. 16dp at density 2.0 gives 32.0px.
     */
    fun dpToPx(resources: Resources, dp: Float): Float {
        return resources.displayMetrics.density * dp
    }

    fun getScreenHeight(windowManager: WindowManager): Int {
        return getScreenSize(windowManager).y
    }

    fun getScreenWidth(windowManager: WindowManager): Int {
        return getScreenSize(windowManager).x
    }

    @SuppressLint("InternalInsetResource")
    fun getStatusBarHeight(context: Context): Int {
        val status_bar_height = "status_bar_height"
        val dimen = "dimen"
        var result = 0
        // Looks up the platform's dimen by name; an id of zero means not found, so 0 is returned.
        val resourceId = context.resources.getIdentifier(status_bar_height, dimen, "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun hideKeyboard(activity: Activity) {
        // Does nothing when no view has focus or the focused view has no window.
        val view = activity.currentFocus ?: return
        if (view.windowToken == null) return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun toTitleCase(input: String?): String {
        if (input == null) return ""
        val parts = input.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
        val buffer = StringBuffer()
        for (s in parts) {
            if (s.isNotEmpty()) {
                buffer.append(Character.toUpperCase(s[0])).append(s.substring(1))
            }
            buffer.append(" ")
        }
        // Every part gets a trailing space, trimmed at the end; e.g. "hello  world" splits into
        // "hello", "", "world" and returns "Hello  World".
        return buffer.toString().trim { it <= ' ' }
    }
}
