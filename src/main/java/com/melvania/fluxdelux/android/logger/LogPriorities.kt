/*
 * Converts each logging Level to the matching android.util.Log priority used when printing to
 * logcat.
 */
package com.melvania.fluxdelux.android.logger

import android.util.Log

import com.torvelix.logging.Level

fun Level.toAndroidPriority() = when (this) {
    Level.DEBUG -> Log.DEBUG
    Level.INFO -> Log.INFO
    Level.WARNING -> Log.WARN
    Level.ERROR -> Log.ERROR
}
