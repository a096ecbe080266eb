/*
 * Converts dp to pixels by density and truncates: 3 dp at density 2.625 gives 7.875, so 7.
 */
package com.melvania.driver.utility

import android.content.Context

fun dpToPixel(dp: Int, context: Context): Int {
    val resources = context.resources
    val metrics = resources.displayMetrics
    val px = dp * (metrics.density)
    return px.toInt()
}

@JvmName("dpToPixelOf")
fun Int.dpToPixel(context: Context): Int = dpToPixel(this, context)
