package com.melvania.driver.utility

import android.icu.util.Measure
import android.os.Build

import androidx.annotation.RequiresApi

/**
 * Those classes provide an abstraction of the ICU MeasureFormat
 * The first reason to have this abstraction is to be able to provide an implementation
 * if the Android Version is lower than Api 24 where the android.icu was not available
 */
internal data class MeasureCompat(val value: Number, val unit: MeasureUnitCompat) {

    /**
     * Callable only on API 24+, where android.icu is available. Older versions use the custom
     * formatting path.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun toAndroidUci(): Measure = Measure(value, unit.toAndroidUci())
}
